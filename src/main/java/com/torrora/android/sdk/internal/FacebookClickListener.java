/*
 * Click handler on the Korea login fragment that logs the tap and starts the login held in the
 * fragment's facebookLogin field with the fragment's activity.
 */
package com.torrora.android.sdk.internal;

import android.util.Log;
import android.view.View;

import com.torrora.android.sdk.login.LoginFragmentKorea;

public class FacebookClickListener implements View.OnClickListener {
    public final LoginFragmentKorea fragment;

    public FacebookClickListener(LoginFragmentKorea fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Log.d("LoginFragmentKorea", "facebookTV");
        LoginFragmentKorea fragment = this.fragment;
        fragment.facebookLogin.login(fragment.getActivity());
    }
}
