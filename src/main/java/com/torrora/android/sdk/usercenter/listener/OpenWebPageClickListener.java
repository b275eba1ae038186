/*
 * Click listener that opens the web view activity from the user center. It reads the URL from the
 * static SdkCore.webPageUrl at click time, not at construction, so a URL set later still takes
 * effect.
 */
package com.torrora.android.sdk.usercenter.listener;

import android.view.View;

import com.torrora.android.sdk.SdkCore;
import com.torrora.android.sdk.activity.HWWebViewActivity;
import com.torrora.android.sdk.user.activity.UserCenterActivity;

/**
 * 打开网页按钮监听器，打开网页界面
 */
public final class OpenWebPageClickListener implements View.OnClickListener {
    public final UserCenterActivity activity;

    public OpenWebPageClickListener(UserCenterActivity activity) {
        this.activity = activity;
    }

    /**
     * Opens the page at SdkCore.webPageUrl with an empty title.
     */
    @Override
    public final void onClick(View v) {
        UserCenterActivity host = activity;
        // The host activity is the context used to launch the page.
        HWWebViewActivity.start(host, "", SdkCore.webPageUrl);
    }
}
