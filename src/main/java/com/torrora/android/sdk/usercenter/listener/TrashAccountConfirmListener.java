/*
 * Confirm listener for the trash-account fragment that keeps the trash-account activity hosting
 * it. It declares no methods of its own.
 */
package com.torrora.android.sdk.usercenter.listener;

import com.torrora.android.sdk.destroyaccount.TrashAccountConfirmFragment;
import com.torrora.android.sdk.user.activity.TrashAccountActivity;

public class TrashAccountConfirmListener implements TrashAccountConfirmFragment.Listener {

    public final TrashAccountActivity activity;

    public TrashAccountConfirmListener(TrashAccountActivity activity) {
        this.activity = activity;
    }
}
