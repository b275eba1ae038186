/*
 * Click handler that logs the tap and then closes the Japan login fragment through its close()
 * method, the same call the back-key listener makes.
 */
package com.torrora.android.sdk.internal;

import android.util.Log;
import android.view.View;

import com.torrora.android.sdk.login.LoginFragmentJapan;

public class CloseClickListener implements View.OnClickListener {
    public final LoginFragmentJapan fragment;

    public CloseClickListener(LoginFragmentJapan fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Log.d("LoginFragmentJapan", "closeFL onclick");
        this.fragment.close();
    }
}
