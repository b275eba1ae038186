/*
 * Click handler on the Korea login fragment that logs the tap and starts the login held in the
 * fragment's naverLogin field with the fragment's activity.
 */
package com.torrora.android.sdk.internal;

import android.util.Log;
import android.view.View;

import com.torrora.android.sdk.login.LoginFragmentKorea;

public class NaverTvClickListener implements View.OnClickListener {
    public final LoginFragmentKorea fragment;

    public NaverTvClickListener(LoginFragmentKorea fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Log.d("LoginFragmentKorea", "naverTV");
        LoginFragmentKorea fragment = this.fragment;
        fragment.naverLogin.login(fragment.getActivity());
    }
}
