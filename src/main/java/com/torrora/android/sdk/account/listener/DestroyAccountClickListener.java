/*
 * Click handler that moves the trash-account flow from the destroy-account screen to its
 * confirmation screen. It reaches the hosting TrashAccountActivity through the fragment's listener
 * and shows the confirmation fragment there.
 */
package com.torrora.android.sdk.account.listener;

import android.view.View;

import com.torrora.android.sdk.destroyaccount.DestroyAccountFragment;
import com.torrora.android.sdk.destroyaccount.TrashAccountConfirmFragment;
import com.torrora.android.sdk.user.activity.TrashAccountActivity;
import com.torrora.android.sdk.usercenter.listener.DestroyAccountListener;
import com.torrora.android.sdk.usercenter.listener.TrashAccountConfirmListener;

public final class DestroyAccountClickListener implements View.OnClickListener {
    public final DestroyAccountFragment fragment;

    @Override
    public final void onClick(View v) {
        DestroyAccountFragment destroyFragment = this.fragment;
        // The fragment's listener must be a DestroyAccountListener, or this cast throws.
        TrashAccountActivity activity = ((DestroyAccountListener) destroyFragment.listener).activity;
        // The confirm fragment is built on the first click and kept on the activity in
        // confirmFragment. Later clicks reuse that instance instead of building a new fragment
        // with a new TrashAccountConfirmListener.
        if (activity.confirmFragment == null) {
            activity.confirmFragment = new TrashAccountConfirmFragment(activity.type,
                    new TrashAccountConfirmListener(activity));
        }

        // Runs on every click, including the first, so the cached fragment is shown again each
        // time the button is pressed.
        activity.showFragment(activity.confirmFragment);
    }

    public DestroyAccountClickListener(DestroyAccountFragment fragment) {
        this.fragment = fragment;
    }
}
