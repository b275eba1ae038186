/*
 * Shared dialog button listener that only writes a debug log under the user center tag.
 */
package com.torrora.android.sdk.usercenter.listener;

import android.content.DialogInterface;
import android.util.Log;

/**
 * 确定按钮监听器，仅输出日志
 */
public final class OkButtonClickListener implements DialogInterface.OnClickListener {
    /**
     * A single shared instance works because the listener keeps no state.
     */
    public static final OkButtonClickListener INSTANCE = new OkButtonClickListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Log.d("QGUserCenterAct", "ok btn");
    }
}
