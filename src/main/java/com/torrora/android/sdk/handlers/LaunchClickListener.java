package com.torrora.android.sdk.handlers;

import android.view.View;

import com.torrora.android.sdk.login.LoginFragment;

/**
 * Clears the fragment's message, then launches the fragment's target activity.
 */
public final class LaunchClickListener implements View.OnClickListener {
    public final LoginFragment fragment;

    public LaunchClickListener(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        LoginFragment fragment = this.fragment;
        // The old message is cleared before the launch so it isn't left showing.
        fragment.updateStatus("");
        // requireActivity() throws if the fragment is not attached.
        fragment.launchTarget.getValue().login(fragment.requireActivity());
    }
}
