/*
 * Intercepts the Back key on the phone screen. On key-down it calls goBack on the fragment's login
 * view and consumes the event. No timer is touched, and other keys and key-up return false.
 */
package com.torrora.android.sdk.listener;

import android.view.KeyEvent;
import android.view.View;

import com.torrora.android.sdk.fragment.PhoneFragment;

/**
 * 返回按钮监听
 */
public class PhoneBackKeyListener implements View.OnKeyListener {

    public final PhoneFragment fragment;

    public PhoneBackKeyListener(PhoneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    fragment.loginView.goBack();
                    return true;
            }
        }
        return false;
    }

}
