/*
 * Click listener that sends a button press to the user center activity's back handling.
 */
package com.torrora.android.sdk.usercenter.listener;

import android.view.View;

import com.torrora.android.sdk.user.activity.UserCenterActivity;

/**
 * 回退按钮监听器，触发当前界面的返回操作
 */
public final class BackClickListener implements View.OnClickListener {
    public final UserCenterActivity activity;

    public BackClickListener(UserCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        UserCenterActivity host = activity;
        // Uses the same path as the system back key, so any onBackPressed override in the activity
        // applies.
        host.onBackPressed();
    }
}
