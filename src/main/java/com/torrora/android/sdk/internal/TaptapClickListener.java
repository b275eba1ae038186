/*
 * Click handler on the login form that, when validateAgreement() returns false, takes the
 * LoginHelper from the fragment's loginHelper holder through getValue() and starts its login with
 * the fragment's activity.
 */
package com.torrora.android.sdk.internal;

import android.view.View;

import com.torrora.android.sdk.helper.LoginHelper;
import com.torrora.android.sdk.login.LoginFragment;

public final class TaptapClickListener implements View.OnClickListener {
    public final LoginFragment fragment;

    public TaptapClickListener(LoginFragment loginFragment) {
        this.fragment = loginFragment;
    }

    @Override
    public final void onClick(View view) {
        LoginFragment loginFragment = this.fragment;
        if (!loginFragment.validateAgreement()) {
            ((LoginHelper) loginFragment.loginHelper.getValue()).login(loginFragment.getActivity());
        }
    }
}
