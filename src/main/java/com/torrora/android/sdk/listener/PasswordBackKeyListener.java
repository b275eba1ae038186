/*
 * Intercepts the Back key on the password screen. A key-down of KEYCODE_BACK returns the login
 * activity to its home screen and is consumed. Unlike the code screen, no countdown timer is
 * cancelled here.
 */
package com.torrora.android.sdk.listener;

import android.view.KeyEvent;
import android.view.View;

import com.torrora.android.sdk.fragment.PasswordFragment;
import com.torrora.android.sdk.login.HWLoginActivity;

public class PasswordBackKeyListener implements View.OnKeyListener {

    public final PasswordFragment fragment;

    public PasswordBackKeyListener(PasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            ((HWLoginActivity) fragment.loginView).backToLoginHome();
            return true;
        }
        return false;
    }

}
