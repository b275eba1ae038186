package com.torrora.android.sdk.currentsuccessionporch.absolutespermary;

import com.torrora.android.sdk.ui.login.AccountInputHelper;

import android.view.View;

/**
 * Empties the email field; its watcher then hides the clear button.
 */
public class ClearInputClickListener implements View.OnClickListener {
    public final AccountInputHelper panel;

    public ClearInputClickListener(AccountInputHelper owner) {
        this.panel = owner;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.panel.emailInput.setText("");
    }
}
