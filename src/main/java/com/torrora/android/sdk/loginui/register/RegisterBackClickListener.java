/*
 * Makes the register page's back button act like the system back key by delegating to the hosting
 * activity's onBackPressed.
 */
package com.torrora.android.sdk.loginui.register;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.torrora.android.sdk.login.register.RegisterFragment;

import kotlin.jvm.internal.Intrinsics;

public final class RegisterBackClickListener implements View.OnClickListener {
    public final RegisterFragment fragment;

    public RegisterBackClickListener(RegisterFragment registerFragment) {
        this.fragment = registerFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Fragment registerFragment = this.fragment;
        Intrinsics.checkNotNullParameter(registerFragment, "this$0");
        // requireActivity throws when the fragment is detached, so a late click fails instead of
        // doing nothing.
        registerFragment.requireActivity().onBackPressed();
    }
}
