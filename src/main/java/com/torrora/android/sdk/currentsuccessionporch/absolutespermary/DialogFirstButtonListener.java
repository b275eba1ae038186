/*
 * Routes a tap on a logout confirm dialog's first button to the dialog's callback.
 */
package com.torrora.android.sdk.currentsuccessionporch.absolutespermary;

import com.torrora.android.sdk.ui.login.LogoutConfirmDialog;

import android.view.View;

import com.torrora.android.sdk.ui.login.LogoutConfirmDialog;

/**
 * Calls the callback's onLeftClick, then dismisses the dialog.
 */
public class DialogFirstButtonListener implements View.OnClickListener {

    public final LogoutConfirmDialog owner;

    public DialogFirstButtonListener(LogoutConfirmDialog owner) {
        this.owner = owner;
    }

    public void onClick(View v) {
        // The callback runs before dismiss, so the dialog is still showing while it runs. If
        // onLeftClick throws, dismiss is never reached.
        this.owner.callback.onLeftClick();
        this.owner.dialog.dismiss();
    }
}
