package com.torrora.android.sdk.account.listener;

import android.view.View;

import com.torrora.android.sdk.trash.callback.DestroyAccountCallback;
import com.torrora.android.sdk.destroyaccount.DestroyAccountFragment;

public final class DestroyAccountCloseListener implements View.OnClickListener {
    public final DestroyAccountFragment fragment;

    @Override
    public final void onClick(View v) {
        DestroyAccountFragment destroyFragment = this.fragment;
        int initFlag = DestroyAccountFragment.staticInitFlag;
        ((DestroyAccountCallback) destroyFragment.callback).activity.finish();
    }

    public DestroyAccountCloseListener(DestroyAccountFragment fragment) {
        this.fragment = fragment;
    }
}
