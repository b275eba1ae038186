/*
 * Click handler that relays the click to the owning panel's callback and then closes that panel's
 * dialog, so the callback runs while the dialog is still open.
 */
package com.torrora.android.sdk.currentsuccessionporch.absolutespermary;

import com.torrora.android.sdk.ui.login.LogoutConfirmDialog;

import android.view.View;

import com.torrora.android.sdk.ui.login.LogoutConfirmDialog;

/**
 * Calls the callback's onCloseClick, then dismisses the dialog on click.
 */
public class DismissClickListener implements View.OnClickListener {
    public final LogoutConfirmDialog panel;

    public DismissClickListener(LogoutConfirmDialog owner) {
        this.panel = owner;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.panel.callback.onCloseClick();
        this.panel.dialog.dismiss();
    }
}
