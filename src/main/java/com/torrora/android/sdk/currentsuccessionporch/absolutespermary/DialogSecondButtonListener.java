/*
 * Routes a tap on a logout confirm dialog's second button to the dialog's callback.
 */
package com.torrora.android.sdk.currentsuccessionporch.absolutespermary;

import com.torrora.android.sdk.ui.login.LogoutConfirmDialog;

import android.view.View;

import com.torrora.android.sdk.ui.login.LogoutConfirmDialog;

/**
 * Calls the callback's onRightClick, then dismisses the dialog.
 */
public class DialogSecondButtonListener implements View.OnClickListener {

    public final LogoutConfirmDialog owner;

    public DialogSecondButtonListener(LogoutConfirmDialog owner) {
        this.owner = owner;
    }

    public void onClick(View v) {
        // The callback runs before dismiss, so the dialog is still showing while it runs. If
        // onRightClick throws, dismiss is never reached.
        this.owner.callback.onRightClick();
        this.owner.dialog.dismiss();
    }
}
