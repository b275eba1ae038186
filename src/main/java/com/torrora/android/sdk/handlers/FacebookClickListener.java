/*
 * Click handler that starts Facebook login through the Japan fragment's facebookManager, passing
 * the fragment's current activity.
 */
package com.torrora.android.sdk.handlers;

import android.util.Log;
import android.view.View;

import com.torrora.android.sdk.login.LoginFragmentJapan;

public class FacebookClickListener implements View.OnClickListener {
    public final LoginFragmentJapan fragment;

    public FacebookClickListener(LoginFragmentJapan fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        Log.d("LoginFragmentJapan", "facebookTV");
        // getActivity returns null while the fragment is detached, and that value is passed to
        // login as is.
        this.fragment.facebookManager.login(this.fragment.getActivity());
    }
}
