/*
 * Click handler on the Japan login screen that logs the tap and starts a guest login by casting
 * the fragment's host to HWLoginActivity and calling startGuestLogin().
 */
package com.torrora.android.sdk.internal;

import android.util.Log;
import android.view.View;

import com.torrora.android.sdk.login.HWLoginActivity;
import com.torrora.android.sdk.login.LoginFragmentJapan;

public class GuestClickListener implements View.OnClickListener {
    public final LoginFragmentJapan fragment;

    public GuestClickListener(LoginFragmentJapan fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Log.d("LoginFragmentJapan", "guest");
        ((HWLoginActivity) this.fragment.host).startGuestLogin();
    }
}
