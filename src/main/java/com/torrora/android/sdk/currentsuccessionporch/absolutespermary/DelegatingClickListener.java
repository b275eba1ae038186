/*
 * Forwards taps to the form controller's passwordClickHandler. The handler is looked up at click
 * time, so one set after this listener was built still takes effect.
 */
package com.torrora.android.sdk.currentsuccessionporch.absolutespermary;

import com.torrora.android.sdk.ui.account.AccountFormController;

import android.view.View;

/**
 * Passes the click to passwordClickHandler when it is set. Otherwise the tap is ignored.
 */
public final class DelegatingClickListener implements View.OnClickListener {

    public final AccountFormController owner;

    public DelegatingClickListener(AccountFormController owner) {
        this.owner = owner;
    }

    public final void onClick(View it) {
        AccountFormController controller = this.owner;
        // Throws if the listener was built with a null owner, before any handler lookup.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(controller, "this$0");
        if (controller.passwordClickHandler != null) {
            controller.passwordClickHandler.onClick(it);
        }
    }
}
