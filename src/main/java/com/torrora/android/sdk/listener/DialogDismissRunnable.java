/*
 * Dismisses a DialogFragmentHost, allowing state loss. If the host has a dismiss listener, it then
 * posts an HWLoginActivityRunnable for that listener to the main thread. Any exception from the
 * dismiss is swallowed so the listener step still runs. The listener is cast to HWLoginActivity,
 * so it must be one.
 */
package com.torrora.android.sdk.listener;

import android.os.Handler;
import android.os.Looper;

import com.torrora.android.sdk.handlers.HWLoginActivityRunnable;
import com.torrora.android.sdk.fragment.DialogFragmentHost;
import com.torrora.android.sdk.login.HWLoginActivity;

/**
 * 关闭 DialogFragmentHost 任务
 */
public class DialogDismissRunnable implements Runnable {

    public final DialogFragmentHost fragment;

    public DialogDismissRunnable(DialogFragmentHost fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        try {
            fragment.dismissAllowingStateLoss();
        } catch (Exception ignored) {
        }
        if (fragment.dismissListener != null) {
            HWLoginActivity activityRef = (HWLoginActivity) fragment.dismissListener;
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new HWLoginActivityRunnable(activityRef));
        }
    }

}
