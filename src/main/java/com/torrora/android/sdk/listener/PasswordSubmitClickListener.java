/*
 * Validates the email entered on the password screen. If the validator returns a non-empty string,
 * it asks the login activity to send a verification code there, with 4 as the second argument. No
 * countdown is started here.
 */
package com.torrora.android.sdk.listener;

import android.view.View;

import com.torrora.android.sdk.fragment.PasswordFragment;
import com.torrora.android.sdk.login.HWLoginActivity;

public class PasswordSubmitClickListener implements View.OnClickListener {

    public final PasswordFragment fragment;

    public PasswordSubmitClickListener(PasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        String phoneOrEmail = fragment.inputView.validateEmail();
        if ("".equals(phoneOrEmail)) return;
        ((HWLoginActivity) fragment.loginView).sendVerifyCode(phoneOrEmail, 4);
    }

}
