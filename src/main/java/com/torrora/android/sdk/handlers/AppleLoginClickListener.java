/*
 * Click handler for the Apple sign-in button that logs the tap, asks the login fragment whether to
 * stop, and otherwise starts Apple login with the fragment's current activity.
 */
package com.torrora.android.sdk.handlers;

import android.util.Log;
import android.view.View;

import com.torrora.android.sdk.login.LoginFragment;

public final class AppleLoginClickListener implements View.OnClickListener {
    public final LoginFragment fragment;

    public AppleLoginClickListener(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        LoginFragment fragment = this.fragment;
        Log.d("QGLoginFragment", "appleLogin");
        // A true result from validateAgreement ends the click here, so no Apple login starts.
        if (fragment.validateAgreement()) {
            return;
        }
        fragment.appleLoginManager.getValue().login(fragment.getActivity());
    }
}
