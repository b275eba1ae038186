package com.torrora.android.sdk.currentsuccessionporch.absolutespermary;

import com.torrora.android.sdk.ui.account.AccountFormController;

import android.view.View;

/**
 * Forwards the click to emailClickHandler only if the e-mail passes the check. When
 * emailEdit is null, the check is skipped.
 */
public final class EmailValidatingClickListener implements View.OnClickListener {

    public final AccountFormController owner;

    public EmailValidatingClickListener(AccountFormController owner) {
        this.owner = owner;
    }

    public final void onClick(View it) {
        AccountFormController controller = this.owner;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(controller, "this$0");
        if (controller.emailEdit != null) {
            String email = controller.validateEmail();
            // an empty or malformed e-mail address blocks the click
            if (kotlin.jvm.internal.Intrinsics.areEqual("", email)
                    || !base.common.util.ui.CommonUtils.matchesRegex("\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*", email)) {
                return;
            }
        }
        if (controller.emailClickHandler != null) {
            controller.emailClickHandler.onClick(it);
        }
    }
}
