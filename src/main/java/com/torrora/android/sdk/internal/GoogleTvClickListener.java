/*
 * Click handler on the Korea login fragment that logs the tap and calls signIn on the fragment's
 * googleLogin helper with the fragment's activity.
 */
package com.torrora.android.sdk.internal;

import android.util.Log;
import android.view.View;

import com.torrora.android.sdk.login.LoginFragmentKorea;

public class GoogleTvClickListener implements View.OnClickListener {
    public final LoginFragmentKorea fragment;

    public GoogleTvClickListener(LoginFragmentKorea fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Log.d("LoginFragmentKorea", "googleTV");
        LoginFragmentKorea fragment = this.fragment;
        fragment.googleLogin.signIn(fragment.getActivity());
    }
}
