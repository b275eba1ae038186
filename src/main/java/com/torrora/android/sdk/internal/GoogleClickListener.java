/*
 * Click handler on the Japan login fragment that logs the tap and calls signIn on the fragment's
 * googleLogin helper with the fragment's activity.
 */
package com.torrora.android.sdk.internal;

import android.util.Log;
import android.view.View;

import com.torrora.android.sdk.login.LoginFragmentJapan;

public class GoogleClickListener implements View.OnClickListener {
    public final LoginFragmentJapan fragment;

    public GoogleClickListener(LoginFragmentJapan fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Log.d("LoginFragmentJapan", "googleTV");
        LoginFragmentJapan fragment = this.fragment;
        fragment.googleLogin.signIn(fragment.getActivity());
    }
}
