/*
 * Click handler on the Korea login fragment that logs the tap and starts guest login on the
 * fragment's host, which it casts to HWLoginActivity; a host of any other type throws
 * ClassCastException.
 */
package com.torrora.android.sdk.handlers;

import android.util.Log;
import android.view.View;

import com.torrora.android.sdk.login.HWLoginActivity;
import com.torrora.android.sdk.login.LoginFragmentKorea;

public class FreePlayClickListener implements View.OnClickListener {
    public final LoginFragmentKorea fragment;

    public FreePlayClickListener(LoginFragmentKorea fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        Log.d("LoginFragmentKorea", "freePlayTV");
        ((HWLoginActivity) this.fragment.host).startGuestLogin();
    }
}
