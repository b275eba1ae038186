/*
 * Reads the code and new password from the email screen's input view. Only when neither is exactly
 * the empty string does it pass the email, code and password to the login view's
 * submitCodeAndPassword.
 */
package com.torrora.android.sdk.listener;

import android.view.View;

import com.torrora.android.sdk.fragment.EmailFragment;

public class EmailSubmitClickListener implements View.OnClickListener {

    public final EmailFragment fragment;

    public EmailSubmitClickListener(EmailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {

        String code = fragment.inputView.getCode();
        String newPassword = fragment.inputView.getPassword();

        boolean err = "".equals(code);
        err |= "".equals(newPassword);

        if (err) return;

        fragment.loginView.submitCodeAndPassword(
                fragment.email, code, newPassword);
    }

}
