/*
 * Starts Qoo login from the login fragment's button once the agreement gate passes, by calling
 * start on the fragment's qooLoginHelper value with the fragment's activity.
 */
package com.torrora.android.sdk.loginui;

import android.view.View;

import com.torrora.android.sdk.login.LoginFragment;

import kotlin.jvm.internal.Intrinsics;

public final class QooClickListener implements View.OnClickListener {
    public final LoginFragment fragment;

    public QooClickListener(LoginFragment loginFragment) {
        this.fragment = loginFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        LoginFragment loginFragment = this.fragment;
        Intrinsics.checkNotNullParameter(loginFragment, "this$0");
        // Nothing starts while the agreement is not accepted, as with the other login buttons.
        if (loginFragment.validateAgreement()) {
            return;
        }
        // Unlike requireActivity, getActivity returns null when the fragment is detached, so the
        // helper may receive null.
        loginFragment.qooLoginHelper.getValue().start(loginFragment.getActivity());
    }
}
