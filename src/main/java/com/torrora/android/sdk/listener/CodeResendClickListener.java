/*
 * Resends the verification code for the fragment's stored email, with 4 as the second argument. It
 * then starts the fragment's countdown at 60 again on every click.
 */
package com.torrora.android.sdk.listener;

import android.view.View;

import com.torrora.android.sdk.fragment.CodeFragment;
import com.torrora.android.sdk.login.HWLoginActivity;

public class CodeResendClickListener implements View.OnClickListener {

    public final CodeFragment fragment;

    public CodeResendClickListener(CodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ((HWLoginActivity) fragment.loginView).sendVerifyCode(fragment.email, 4);
        // 重新开始 60 秒倒计时
        fragment.startCountDown(60);
    }

}
