/*
 * Click handler that logs the tap and starts LINE login through the Japan fragment's lineManager
 * with the fragment's activity, with no agreement check first; KoreaLineClickListener does the
 * same for the Korea fragment.
 */
package com.torrora.android.sdk.handlers;

import android.util.Log;
import android.view.View;

import com.torrora.android.sdk.login.LoginFragmentJapan;

public class JapanLineClickListener implements View.OnClickListener {
    public final LoginFragmentJapan fragment;

    public JapanLineClickListener(LoginFragmentJapan fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        Log.d("LoginFragmentJapan", "lineTV");
        this.fragment.lineManager.login(this.fragment.getActivity());
    }
}
