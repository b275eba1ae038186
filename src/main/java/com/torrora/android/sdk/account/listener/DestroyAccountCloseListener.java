/*
 * Close button handler for the destroy-account screen, which finishes the hosting activity reached
 * through the fragment's listener. The listener must be a DestroyAccountListener, or the cast in
 * onClick throws ClassCastException.
 */
package com.torrora.android.sdk.account.listener;

import android.view.View;

import com.torrora.android.sdk.destroyaccount.DestroyAccountFragment;
import com.torrora.android.sdk.usercenter.listener.DestroyAccountListener;

public final class DestroyAccountCloseListener implements View.OnClickListener {
    public final DestroyAccountFragment fragment;

    @Override
    public final void onClick(View v) {
        DestroyAccountFragment destroyFragment = this.fragment;
        ((DestroyAccountListener) destroyFragment.listener).activity.finish();
    }

    public DestroyAccountCloseListener(DestroyAccountFragment fragment) {
        this.fragment = fragment;
    }
}
