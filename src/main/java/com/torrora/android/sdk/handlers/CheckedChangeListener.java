/*
 * Checkbox listener that stores each change of checked state through LoginUiUtils.setChecked,
 * using the login fragment's context.
 */
package com.torrora.android.sdk.handlers;

import android.widget.CompoundButton;

import support.ui.util.LoginUiUtils;

import com.torrora.android.sdk.login.LoginFragment;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final LoginFragment fragment;

    public CheckedChangeListener(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        LoginFragment fragment = this.fragment;
        // requireContext throws IllegalStateException if the fragment is no longer attached when
        // the box changes.
        LoginUiUtils.setChecked(fragment.requireContext(), isChecked);
    }
}
