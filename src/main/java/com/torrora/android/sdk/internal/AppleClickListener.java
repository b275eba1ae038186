/*
 * Click handler on the Korea login fragment that logs the tap and starts the login held in the
 * fragment's appleLogin field, passing the fragment's activity.
 */
package com.torrora.android.sdk.internal;

import android.util.Log;
import android.view.View;

import com.torrora.android.sdk.login.LoginFragmentKorea;

public class AppleClickListener implements View.OnClickListener {
    public final LoginFragmentKorea fragment;

    public AppleClickListener(LoginFragmentKorea fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Log.d("LoginFragmentKorea", "appleTV ");
        LoginFragmentKorea fragment = this.fragment;
        fragment.appleLogin.login(fragment.getActivity());
    }
}
