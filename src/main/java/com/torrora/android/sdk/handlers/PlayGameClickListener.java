/*
 * Uses the same validateAgreement gate as the Apple and Twitter handlers, but the Play Games
 * helper's login takes no activity argument, unlike every other login call in these handlers.
 */
package com.torrora.android.sdk.handlers;

import android.view.View;

import com.torrora.android.sdk.login.LoginFragment;

/**
 * Starts Play Games login unless the fragment blocks login.
 */
public final class PlayGameClickListener implements View.OnClickListener {
    public final LoginFragment fragment;

    public PlayGameClickListener(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        LoginFragment fragment = this.fragment;
        if (fragment.validateAgreement()) {
            return;
        }
        // The helper is fetched through getValue only after the gate has passed.
        fragment.playGameLoginHelper.getValue().login();
    }
}
