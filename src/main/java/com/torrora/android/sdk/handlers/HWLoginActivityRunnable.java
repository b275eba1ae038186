/*
 * Runnable that calls refreshView on the held HWLoginActivity, so the refresh can be queued and
 * run wherever this Runnable is executed.
 */
package com.torrora.android.sdk.handlers;

import com.torrora.android.sdk.login.HWLoginActivity;

public class HWLoginActivityRunnable implements Runnable {
    public final HWLoginActivity activity;

    public HWLoginActivityRunnable(HWLoginActivity activity) {
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.activity.refreshView();
    }
}
