/*
 * Opens TrashAccountActivity from the user center, but only for a loaded user who is not a guest;
 * otherwise the click does nothing.
 */
package com.torrora.android.sdk.ui.usercenter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.torrora.android.sdk.manager.QGDataManager;
import com.torrora.android.sdk.http.bean.UserData;
import com.torrora.android.sdk.user.activity.TrashAccountActivity;
import com.torrora.android.sdk.user.activity.UserCenterActivity;

public final class TrashAccountClickListener implements View.OnClickListener {
    public final UserCenterActivity activity;

    public TrashAccountClickListener(UserCenterActivity userCenterActivity) {
        this.activity = userCenterActivity;
    }

    @Override
    public final void onClick(View view) {
        Activity activity = this.activity;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
        UserData userData = QGDataManager.userData;
        // A missing user and a guest user both fall through silently, with no log or message
        // shown.
        if (userData != null && !userData.isGuest()) {
            Intent intent = new Intent(activity, TrashAccountActivity.class);
            // The boolean extra type is always false here; TrashAccountActivity decides what it
            // means.
            intent.putExtra("type", false);
            activity.startActivity(intent);
        }
    }
}
