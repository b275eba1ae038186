/*
 * Forwards a verify click on the reset screen to the fragment's callback through onVerify. The
 * fragment is checked for null first, but its callback must already be set.
 */
package com.torrora.android.sdk.listener;

import android.view.View;

import com.torrora.android.sdk.fragment.ResetFragment;

import java.util.Objects;

public class ResetVerifyClickListener implements View.OnClickListener {

    public final ResetFragment fragment;

    public ResetVerifyClickListener(ResetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Objects.requireNonNull(fragment);
        fragment.callback.onVerify();
    }

}
