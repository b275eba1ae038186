/*
 * Handles the back button on the password screen by returning the login activity to its home
 * screen. The fragment's login view is cast, so it must be an HWLoginActivity.
 */
package com.torrora.android.sdk.listener;

import android.view.View;

import com.torrora.android.sdk.fragment.PasswordFragment;
import com.torrora.android.sdk.login.HWLoginActivity;

/**
 * 点击返回按钮监听
 */
public class PasswordLoginClickListener implements View.OnClickListener {

    public final PasswordFragment fragment;

    public PasswordLoginClickListener(PasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ((HWLoginActivity) fragment.loginView).backToLoginHome();
    }

}
