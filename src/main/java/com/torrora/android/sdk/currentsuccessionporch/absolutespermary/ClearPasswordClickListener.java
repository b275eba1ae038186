package com.torrora.android.sdk.currentsuccessionporch.absolutespermary;

import com.torrora.android.sdk.ui.account.AccountFormController;

import android.view.View;

/**
 * Empties passwordEdit on tap. This fires its text watchers, which then see an empty
 * field.
 */
public final class ClearPasswordClickListener implements View.OnClickListener {

    public final AccountFormController owner;

    public ClearPasswordClickListener(AccountFormController owner) {
        this.owner = owner;
    }

    public final void onClick(View it) {
        AccountFormController controller = this.owner;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(controller, "this$0");
        if (controller.passwordEdit != null) {
            controller.passwordEdit.setText("");
        }
    }
}
