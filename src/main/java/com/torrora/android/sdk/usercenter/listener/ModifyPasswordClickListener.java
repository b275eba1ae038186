/*
 * Click listener that opens the password change screen as a new activity. Because it is started
 * from the user center activity, the user center stays beneath it.
 */
package com.torrora.android.sdk.usercenter.listener;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.torrora.android.sdk.activity.HWModifyPwActivity;
import com.torrora.android.sdk.user.activity.UserCenterActivity;

/**
 * 修改密码按钮监听器，打开修改密码界面
 */
public final class ModifyPasswordClickListener implements View.OnClickListener {
    public final UserCenterActivity activity;

    public ModifyPasswordClickListener(UserCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Activity host = activity;
        // This is an explicit intent with no extras.
        host.startActivity(new Intent(host, HWModifyPwActivity.class));
    }
}
