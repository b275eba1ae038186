/*
 * Click handler on the login form that opens the registration screen in the host activity, but
 * only when validateAgreement() returns false.
 */
package com.torrora.android.sdk.internal;

import android.view.View;

import com.torrora.android.sdk.login.HWLoginActivity;
import com.torrora.android.sdk.login.LoginFragment;
import com.torrora.android.sdk.login.register.RegisterFragment;

public final class RegisterNavClickListener implements View.OnClickListener {
    public final LoginFragment fragment;

    public RegisterNavClickListener(LoginFragment loginFragment) {
        this.fragment = loginFragment;
    }

    @Override
    public final void onClick(View view) {
        LoginFragment loginFragment = this.fragment;
        if (!loginFragment.validateAgreement()) {
            HWLoginActivity activity = (HWLoginActivity) loginFragment.host;
            // The activity keeps one RegisterFragment, created on first use and linked back to the
            // activity; later taps reuse that same instance, so its state carries over between
            // visits.
            if (activity.registerFragment == null) {
                activity.registerFragment = new RegisterFragment();
                activity.registerFragment.loginActivity = activity;
            }
            RegisterFragment registerFragment = activity.registerFragment;
            // The flag is set on every open, reuse included, before the fragment is shown.
            registerFragment.openedFromLogin = true;
            activity.showFragment(registerFragment);
        }
    }
}
