/*
 * Click handler that closes the general login fragment on any click, with no logging and no
 * agreement check, unlike the Korea fragment's CloseClickListener.
 */
package com.torrora.android.sdk.handlers;

import android.view.View;

import com.torrora.android.sdk.login.LoginFragment;

public final class LoginCloseClickListener implements View.OnClickListener {
    public final LoginFragment fragment;

    public LoginCloseClickListener(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        LoginFragment fragment = this.fragment;
        fragment.close();
    }
}
