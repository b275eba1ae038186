/*
 * Click listener for one third-party account entry. It captures the activity, that account's info
 * and its open type at construction. On click it hands ThirdPartyBindHelper the current bound
 * state of that account.
 */
package com.torrora.android.sdk.usercenter.listener;

import android.view.View;

import com.torrora.android.sdk.innerbean.ThirdInfo;
import com.torrora.android.sdk.user.activity.UserCenterActivity;

import sdkcore.account.bind.ThirdPartyBindHelper;

/**
 * 第三方账号绑定监听器，按当前绑定状态处理第三方账号
 */
public final class ThirdPartyBindClickListener implements View.OnClickListener {
    public final UserCenterActivity activity;
    /**
     * May be null, and null counts as not bound.
     */
    public final ThirdInfo thirdInfo;
    public final String openType;

    public ThirdPartyBindClickListener(UserCenterActivity activity, ThirdInfo thirdInfo, String openType) {
        this.activity = activity;
        this.thirdInfo = thirdInfo;
        this.openType = openType;
    }

    @Override
    public final void onClick(View v) {
        UserCenterActivity host = activity;
        ThirdInfo info = thirdInfo;
        String type = openType;
        // The bound flag is worked out like this. A null thirdInfo gives false. A thirdInfo whose
        // isBind() returns true gives true.
        ThirdPartyBindHelper.handleBind(
                host, (info != null && info.isBind()),
                type
        );
    }
}
