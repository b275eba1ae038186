/*
 * Starts VK login from the login fragment's button once the agreement gate passes, by calling
 * submit on the fragment's vkLoginHelper value with the fragment's activity.
 */
package com.torrora.android.sdk.loginui;

import android.view.View;

import com.torrora.android.sdk.login.LoginFragment;

import kotlin.jvm.internal.Intrinsics;

public final class VkClickListener implements View.OnClickListener {
    public final LoginFragment fragment;

    public VkClickListener(LoginFragment loginFragment) {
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
        // getActivity returns null for a detached fragment, so submit can be handed null here.
        loginFragment.vkLoginHelper.getValue().submit(loginFragment.getActivity());
    }
}
