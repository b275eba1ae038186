/*
 * Keeps the register fragment's isAgreeChecked flag in step with a checkbox, and passes each real
 * change to LoginUiUtils.setChecked with the fragment's context.
 */
package com.torrora.android.sdk.loginui.register;

import android.widget.CompoundButton;

import com.torrora.android.sdk.login.register.RegisterFragment;

import kotlin.jvm.internal.Intrinsics;
import support.ui.util.LoginUiUtils;

public final class RegisterRememberCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final RegisterFragment fragment;

    public RegisterRememberCheckedChangeListener(RegisterFragment registerFragment) {
        this.fragment = registerFragment;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        RegisterFragment registerFragment = this.fragment;
        Intrinsics.checkNotNullParameter(registerFragment, "this$0");
        // A callback that reports the state already stored changes nothing and skips the utility
        // call; for example, a true event while isAgreeChecked is already true.
        if (registerFragment.isAgreeChecked != isChecked) {
            registerFragment.isAgreeChecked = isChecked;
            LoginUiUtils.setChecked(registerFragment.requireContext(), isChecked);
        }
    }
}
