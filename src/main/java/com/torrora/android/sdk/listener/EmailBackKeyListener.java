/*
 * Intercepts the Back key on the email screen. On key-down it calls goBack on the fragment's login
 * view, cancels the countdown timer if one exists, and consumes the event. Any other key or action
 * returns false, so normal handling goes on.
 */
package com.torrora.android.sdk.listener;

import android.view.KeyEvent;
import android.view.View;

import com.torrora.android.sdk.fragment.EmailFragment;

/**
 * 返回按钮监听
 */
public class EmailBackKeyListener implements View.OnKeyListener {

    public final EmailFragment fragment;

    public EmailBackKeyListener(EmailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    fragment.loginView.goBack();
                    if (fragment.countDownTimer != null) {
                        fragment.countDownTimer.cancel();
                    }
                    return true;
            }
        }
        return false;
    }

}
