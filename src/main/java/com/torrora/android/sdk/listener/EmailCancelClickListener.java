/*
 * Handles the cancel click on the email screen in the same way as its Back key: it navigates back
 * through the login view and stops the countdown timer if one was created.
 */
package com.torrora.android.sdk.listener;

import android.view.View;

import com.torrora.android.sdk.fragment.EmailFragment;

/**
 * 取消
 */
public class EmailCancelClickListener implements View.OnClickListener {

    public final EmailFragment fragment;

    public EmailCancelClickListener(EmailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.loginView.goBack();
        if (fragment.countDownTimer != null) {
            fragment.countDownTimer.cancel();
        }
    }

}
