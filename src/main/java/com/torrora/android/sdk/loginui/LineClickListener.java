/*
 * Sends a click on the LINE button to the fragment's LINE login helper, handing it the fragment's
 * activity. Unlike the other login buttons here, it runs no agreement check first.
 */
package com.torrora.android.sdk.loginui;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.torrora.android.sdk.login.LoginFragment;
import com.torrora.android.sdk.sociallogin.LineLoginHelper;

import kotlin.jvm.internal.Intrinsics;

/**
 * Starts LINE login for a login fragment.
 */
public final class LineClickListener implements View.OnClickListener {
    public final LoginFragment fragment;

    public LineClickListener(LoginFragment loginFragment) {
        this.fragment = loginFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        LoginFragment loginFragment = this.fragment;
        Intrinsics.checkNotNullParameter(loginFragment, "this$0");
        LineLoginHelper value = loginFragment.lineLoginHelper.getValue();
        // requireActivity throws if the fragment is not attached to an activity, so a click after
        // detach fails here rather than passing null to login.
        FragmentActivity requireActivity = loginFragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        value.login(requireActivity);
    }
}
