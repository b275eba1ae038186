/*
 * Opens the password login page from the login fragment's button. One PasswordFragment is kept on
 * the hosting HWLoginActivity, reused on later clicks, and shown through that activity.
 */
package com.torrora.android.sdk.loginui;

import android.view.View;

import com.torrora.android.sdk.login.HWLoginActivity;
import com.torrora.android.sdk.login.LoginFragment;
import com.torrora.android.sdk.fragment.PasswordFragment;

import kotlin.jvm.internal.Intrinsics;

public final class LoginPasswordClickListener implements View.OnClickListener {
    public final LoginFragment fragment;

    public LoginPasswordClickListener(LoginFragment loginFragment) {
        this.fragment = loginFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        LoginFragment loginFragment = this.fragment;
        Intrinsics.checkNotNullParameter(loginFragment, "this$0");
        // A true result from validateAgreement ends the click, the same gate the other login
        // buttons use.
        if (loginFragment.validateAgreement()) {
            return;
        }
        // The cast assumes the fragment's host is an HWLoginActivity; any other host throws
        // ClassCastException.
        HWLoginActivity activity = (HWLoginActivity) loginFragment.host;
        // the password page is created once and bound to the hosting activity
        if (activity.passwordFragment == null) {
            activity.passwordFragment = new PasswordFragment();
            activity.passwordFragment.loginView = activity;
        }
        activity.showFragment(activity.passwordFragment);
    }
}
