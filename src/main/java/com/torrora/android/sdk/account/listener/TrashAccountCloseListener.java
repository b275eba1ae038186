/*
 * Close button handler for the trash-account confirmation screen, which finishes the activity held
 * by the fragment's TrashAccountConfirmListener. If getListener() returns another type, the cast
 * throws; if it returns null, reading activity throws NullPointerException.
 */
package com.torrora.android.sdk.account.listener;

import android.view.View;

import com.torrora.android.sdk.destroyaccount.TrashAccountConfirmFragment;
import com.torrora.android.sdk.usercenter.listener.TrashAccountConfirmListener;

public final class TrashAccountCloseListener implements View.OnClickListener {
    public final TrashAccountConfirmFragment fragment;

    @Override
    public final void onClick(View v) {
        TrashAccountConfirmFragment confirmFragment = this.fragment;
        ((TrashAccountConfirmListener) confirmFragment.getListener()).activity.finish();
    }

    public TrashAccountCloseListener(TrashAccountConfirmFragment fragment) {
        this.fragment = fragment;
    }
}
