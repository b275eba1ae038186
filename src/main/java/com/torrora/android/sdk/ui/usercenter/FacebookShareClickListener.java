/*
 * Starts FacebookShareActivity from the user center when a user session exists and the saved
 * server and role ids are present; otherwise it logs why it stopped. The ids come from the private
 * FB_info preferences file.
 */
package com.torrora.android.sdk.ui.usercenter;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.torrora.android.sdk.activity.FacebookShareActivity;
import com.torrora.android.sdk.manager.QGDataManager;
import com.torrora.android.sdk.user.activity.UserCenterActivity;

public final class FacebookShareClickListener implements View.OnClickListener {
    public final UserCenterActivity activity;

    public FacebookShareClickListener(UserCenterActivity userCenterActivity) {
        this.activity = userCenterActivity;
    }

    @Override
    public final void onClick(View view) {
        Activity activity = this.activity;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
        SharedPreferences sharedPreferences = activity.getSharedPreferences("FB_info", Activity.MODE_PRIVATE);
        // Either key may be absent, which gives null, and the check below rejects that.
        String roleId = sharedPreferences.getString("roleId", null);
        String serverId = sharedPreferences.getString("serverId", null);
        QGDataManager userSession = QGDataManager.INSTANCE;
        // The checks run in order, so a missing auth token is the reason logged even when the ids
        // are also missing.
        if (!userSession.hasAuthToken()) {
            Log.e("QGSDKImpl", "callFacebookSharePost fail: userInfo is null");
        } else if (TextUtils.isEmpty(serverId) || TextUtils.isEmpty(roleId)) {
            Log.e("QGSDKImpl", "callFacebookSharePost fail: serverId or roleId is null");
        } else {
            Log.d("QGSDKImpl", "begin FacebookSharePost");
            Intent intent = new Intent(activity, FacebookShareActivity.class);
            intent.putExtra("serverInfo", serverId);
            intent.putExtra("roleInfo", roleId);
            intent.putExtra("showType", 2);
            activity.startActivity(intent);
        }
    }
}
