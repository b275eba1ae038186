/*
 * Reads the current user from QGDataManager on each click. A guest user with guestShowBind set
 * gets a bind dialog, with the user center content hidden. UserCenterDialogCallback shows the
 * content again whichever dialog button is pressed. Any other user goes straight to SdkCore's
 * account action. When no user data exists, the click does nothing.
 */
package com.torrora.android.sdk.usercenter.listener;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.torrora.android.sdk.SdkCore;
import com.torrora.android.sdk.data.SdkInitData;
import com.torrora.android.sdk.http.bean.UserData;
import com.torrora.android.sdk.manager.InitManager;
import com.torrora.android.sdk.manager.QGDataManager;
import com.torrora.android.sdk.ui.login.LogoutConfirmDialog;
import com.torrora.android.sdk.user.activity.UserCenterActivity;

/**
 * 游客且开启绑定提示时弹出游客绑定对话框，否则直接执行账号操作
 */
public final class GuestBindClickListener implements View.OnClickListener {
    public final UserCenterActivity activity;

    public GuestBindClickListener(UserCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        UserCenterActivity host = activity;
        UserData userData = QGDataManager.userData;
        if (userData != null) {
            boolean isGuest = userData.isGuest();
            // Assumes SDK init has completed, because initData is dereferenced without a null
            // check.
            SdkInitData configManager = InitManager.initData;
            Log.d("QGUserCenterAct", "isGuest:" + isGuest + " isGuestShowBind:" + configManager.guestShowBind);
            if (isGuest && configManager.guestShowBind) {
                // The callback gets the same host so it can restore contentLayout after the
                // dialog.
                LogoutConfirmDialog guestBindDialog = new LogoutConfirmDialog(host, true, new UserCenterDialogCallback(host));
                LinearLayout linearLayout = host.contentLayout;
                if (linearLayout != null) {
                    // Hides the user center content so the dialog is shown alone.
                    linearLayout.setVisibility(View.GONE);
                }
                guestBindDialog.dialog.show();
                // Returning skips the direct account action here. The dialog's left button starts
                // it instead.
                return;
            }
            SdkCore manager = SdkCore.Holder.INSTANCE;
            // The account action gets SdkCore's own current activity, not this listener's host.
            manager.startAccountAction(manager.getActivity());
        }
    }
}
