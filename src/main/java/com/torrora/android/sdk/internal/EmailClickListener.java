/*
 * Click handler on the Japan login screen that switches the host activity to the email login form.
 */
package com.torrora.android.sdk.internal;

import android.util.Log;
import android.view.View;

import com.torrora.android.sdk.login.BaseLoginFragment;
import com.torrora.android.sdk.login.HWLoginActivity;
import com.torrora.android.sdk.login.LoginFragment;
import com.torrora.android.sdk.login.LoginFragmentJapan;

public class EmailClickListener implements View.OnClickListener {
    public final LoginFragmentJapan fragment;

    public EmailClickListener(LoginFragmentJapan fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Log.d("LoginFragmentJapan", "email");
        // The cast requires the fragment's host to be an HWLoginActivity; a new LoginFragment is
        // built on every click and given that activity as host before it is shown, so no earlier
        // form instance is reused.
        HWLoginActivity activity = (HWLoginActivity) this.fragment.host;
        BaseLoginFragment loginFragment = new LoginFragment();
        loginFragment.host = activity;
        activity.showFragment(loginFragment);
    }
}
