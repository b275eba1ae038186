/*
 * Unlike the Apple, Twitter and Play Games handlers, this path never calls validateAgreement, so
 * NAVER login starts without that check.
 */
package com.torrora.android.sdk.handlers;

import android.view.View;

import com.torrora.android.sdk.login.LoginFragment;

/**
 * Clears the fragment's message, then starts NAVER login.
 */
public final class NaverClickListener implements View.OnClickListener {
    public final LoginFragment fragment;

    public NaverClickListener(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        LoginFragment fragment = this.fragment;
        fragment.updateStatus("");
        // requireActivity throws IllegalStateException when the fragment is detached, rather than
        // passing null as the getActivity-based handlers do.
        fragment.naverLoginHelper.getValue().login(fragment.requireActivity());
    }
}
