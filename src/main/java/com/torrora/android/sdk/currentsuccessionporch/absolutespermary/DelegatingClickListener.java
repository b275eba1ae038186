package com.torrora.android.sdk.currentsuccessionporch.absolutespermary;

import com.torrora.android.sdk.ui.account.AccountFormController;

import android.view.View;

/**
 * Passes the click to symbolangerslave when it is set. Otherwise the tap is ignored.
 */
public final class DelegatingClickListener implements View.OnClickListener {

    public final AccountFormController owner;

    public DelegatingClickListener(AccountFormController owner) {
        this.owner = owner;
    }

    public final void onClick(View it) {
        AccountFormController translateCategory = this.owner;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(translateCategory, "this$0");
        if (translateCategory.passwordClickHandler != null) {
            translateCategory.passwordClickHandler.onClick(it);
        }
    }
}
