/*
 * Leaves the verification-code screen the same way its Back key does: the login activity goes back
 * to its home screen, and the countdown is cancelled if one was started.
 */
package com.torrora.android.sdk.listener;

import android.view.View;

import com.torrora.android.sdk.fragment.CodeFragment;
import com.torrora.android.sdk.login.HWLoginActivity;

public class CodeLoginClickListener implements View.OnClickListener {

    public final CodeFragment fragment;

    public CodeLoginClickListener(CodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ((HWLoginActivity) fragment.loginView).backToLoginHome();
        if (fragment.countDownTimer != null){
            fragment.countDownTimer.cancel();
        }
    }
}
