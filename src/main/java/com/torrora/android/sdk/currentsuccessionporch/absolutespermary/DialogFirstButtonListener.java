package com.torrora.android.sdk.currentsuccessionporch.absolutespermary;

import com.torrora.android.sdk.ui.login.LogoutConfirmDialog;

import android.view.View;

/**
 * Calls fogseatcinema on slaverychild, then dismisses the dialog.
 */
public class DialogFirstButtonListener implements View.OnClickListener {

    public final LogoutConfirmDialog owner;

    public DialogFirstButtonListener(LogoutConfirmDialog owner) {
        this.owner = owner;
    }

    public void onClick(View v) {
        this.owner.callback.onLeftClick();
        this.owner.dialog.dismiss();
    }
}
