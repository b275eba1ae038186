/*
 * Click handler that logs the tap and closes the Korea login fragment; unlike BackKeyListener it
 * acts on any click, with no condition.
 */
package com.torrora.android.sdk.handlers;

import android.util.Log;
import android.view.View;

import com.torrora.android.sdk.login.LoginFragmentKorea;

public class CloseClickListener implements View.OnClickListener {
    public final LoginFragmentKorea fragment;

    public CloseClickListener(LoginFragmentKorea fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        Log.d("LoginFragmentKorea", "closeFL onclick");
        this.fragment.close();
    }
}
