/*
 * Click handler on the Japan login fragment that logs the tap and starts the login held in the
 * fragment's twitterLogin field with the fragment's activity.
 */
package com.torrora.android.sdk.internal;

import android.util.Log;
import android.view.View;

import com.torrora.android.sdk.login.LoginFragmentJapan;

public class TwitterClickListener implements View.OnClickListener {
    public final LoginFragmentJapan fragment;

    public TwitterClickListener(LoginFragmentJapan fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Log.d("LoginFragmentJapan", "twitter");
        LoginFragmentJapan fragment = this.fragment;
        fragment.twitterLogin.login(fragment.getActivity());
    }
}
