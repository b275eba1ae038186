package com.torrora.android.sdk.currentsuccessionporch.absolutespermary;

import com.torrora.android.sdk.ui.login.AccountInputHelper;

import android.view.View;

/**
 * Empties the email field; its watcher then hides the clear button.
 * On the password's clear icon it empties the password field instead.
 */
public class ClearInputClickListener implements View.OnClickListener {
    public final AccountInputHelper panel;
    public final boolean password;

    public ClearInputClickListener(AccountInputHelper owner) {
        this(owner, false);
    }

    public ClearInputClickListener(AccountInputHelper owner, boolean password) {
        this.panel = owner;
        this.password = password;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        (this.password ? this.panel.passwordInput : this.panel.emailInput).setText("");
    }
}
