/*
 * Click handler that starts Twitter login with the fragment's activity unless validateAgreement
 * returns true, the same gate the Apple and Play Games handlers use.
 */
package com.torrora.android.sdk.handlers;

import android.view.View;

import com.torrora.android.sdk.login.LoginFragment;

public final class TwitterClickListener implements View.OnClickListener {
    public final LoginFragment fragment;

    public TwitterClickListener(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        LoginFragment fragment = this.fragment;
        if (fragment.validateAgreement()) {
            return;
        }
        // The manager is fetched through getValue only after the gate passes.
        fragment.twitterManager.getValue().login(fragment.getActivity());
    }
}
