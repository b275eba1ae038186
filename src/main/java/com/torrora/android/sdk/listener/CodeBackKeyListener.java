/*
 * Intercepts the Back key on the verification-code screen: on key-down it returns the login
 * activity to its home screen, cancels the countdown timer if one exists, and consumes the event.
 */
package com.torrora.android.sdk.listener;

import android.view.KeyEvent;
import android.view.View;

import com.torrora.android.sdk.fragment.CodeFragment;
import com.torrora.android.sdk.login.HWLoginActivity;

/**
 * 返回按钮监听
 */
public class CodeBackKeyListener implements View.OnKeyListener {

    public final CodeFragment fragment;

    public CodeBackKeyListener(CodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only ACTION_DOWN acts; the matching key-up returns false, so the navigation runs once
        // per press.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    ((HWLoginActivity) fragment.loginView).backToLoginHome();
                    if (fragment.countDownTimer != null) {
                        fragment.countDownTimer.cancel();
                    }
                    return true;

            }
        }
        return false;
    }

}
