/*
 * Listener for the destroy-account fragment that keeps the trash-account activity hosting it. It
 * declares no methods of its own.
 */
package com.torrora.android.sdk.usercenter.listener;

import com.torrora.android.sdk.destroyaccount.DestroyAccountFragment;
import com.torrora.android.sdk.user.activity.TrashAccountActivity;

public class DestroyAccountListener implements DestroyAccountFragment.DestroyAccountListener {

    public final TrashAccountActivity activity;


    public DestroyAccountListener(TrashAccountActivity activity) {
        this.activity = activity;
    }

}
