/*
 * Reads the account from the phone screen's input view. Unless it is exactly the empty string, it
 * sends a verification code there, with 2 as the second argument.
 */
package com.torrora.android.sdk.listener;

import android.view.View;

import com.torrora.android.sdk.fragment.PhoneFragment;

public class PhoneSubmitClickListener implements View.OnClickListener {

    public final PhoneFragment fragment;

    public PhoneSubmitClickListener(PhoneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        String phoneOrEmail = fragment.inputView.getAccount();
        if ("".equals(phoneOrEmail)) return;
        fragment.loginView.sendVerifyCode(phoneOrEmail, 2);
    }

}
