package com.torrora.android.sdk.currentsuccessionporch.absolutespermary;

import com.torrora.android.sdk.ui.login.AccountInputHelper;

import android.view.View;

/**
 * Empties the input field of an AccountInputHelper when tapped.
 */
public class ClearPasswordInputClickListener implements View.OnClickListener {

    public final AccountInputHelper owner;

    public ClearPasswordInputClickListener(AccountInputHelper owner) {
        this.owner = owner;
    }

    public void onClick(View v) {
        this.owner.passwordInput.setText("");
    }
}
