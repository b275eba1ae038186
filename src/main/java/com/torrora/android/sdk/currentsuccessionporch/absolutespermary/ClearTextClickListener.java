/*
 * Click handler that empties the owning controller's email field.
 */
package com.torrora.android.sdk.currentsuccessionporch.absolutespermary;

import com.torrora.android.sdk.ui.account.EmailInputController;

import android.view.View;

/**
 * Empties the panel's emailEdit field on click.
 */
public class ClearTextClickListener implements View.OnClickListener {
    public final EmailInputController panel;

    public ClearTextClickListener(EmailInputController owner) {
        this.panel = owner;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // There is no null check here, so emailEdit must already be assigned when the click
        // arrives.
        this.panel.emailEdit.setText("");
    }
}
