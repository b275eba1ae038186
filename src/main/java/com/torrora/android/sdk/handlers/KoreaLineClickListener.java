/*
 * Click handler that logs the tap and starts LINE login through the Korea fragment's lineManager,
 * passing the activity the fragment is attached to, or null if it is detached; it mirrors
 * JapanLineClickListener.
 */
package com.torrora.android.sdk.handlers;

import android.util.Log;
import android.view.View;

import com.torrora.android.sdk.login.LoginFragmentKorea;

public class KoreaLineClickListener implements View.OnClickListener {
    public final LoginFragmentKorea fragment;

    public KoreaLineClickListener(LoginFragmentKorea fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        Log.d("LoginFragmentKorea", "lineTV");
        this.fragment.lineManager.login(this.fragment.getActivity());
    }
}
