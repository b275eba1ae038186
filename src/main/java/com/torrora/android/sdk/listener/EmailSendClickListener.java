/*
 * Sends a verification code to the fragment's email, with 2 as the second argument, then starts
 * the fragment's countdown at 60.
 */
package com.torrora.android.sdk.listener;

import android.view.View;

import com.torrora.android.sdk.fragment.EmailFragment;

public class EmailSendClickListener implements View.OnClickListener {

    public final EmailFragment fragment;

    public EmailSendClickListener(EmailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.loginView.sendVerifyCode(fragment.email, 2);
        // 开始 60 秒倒计时
        fragment.startCountDown(60);
    }

}
