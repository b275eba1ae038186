/*
 * Handles the guest bind dialog opened from the user center. Each of the three buttons makes the
 * hidden contentLayout visible again. Only the left button then goes on to start SdkCore's account
 * action.
 */
package com.torrora.android.sdk.usercenter.listener;

import android.view.View;
import android.widget.LinearLayout;

import com.torrora.android.sdk.SdkCore;
import com.torrora.android.sdk.ui.login.LogoutConfirmDialog;
import com.torrora.android.sdk.user.activity.UserCenterActivity;

public final class UserCenterDialogCallback implements LogoutConfirmDialog.Callback {
    public final UserCenterActivity activity;

    public UserCenterDialogCallback(UserCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLeftClick() {
        // contentLayout may be unset, so every handler checks it for null before showing it.
        LinearLayout linearLayout = this.activity.contentLayout;
        if (linearLayout != null) {
            linearLayout.setVisibility(View.VISIBLE);
        }
        SdkCore manager = SdkCore.Holder.INSTANCE;
        // Continues the account flow that GuestBindClickListener put off for guests. It is the
        // same call as that listener's non-guest path.
        manager.startAccountAction(manager.getActivity());
    }

    @Override
    public void onRightClick() {
        // The right and close buttons only restore the layout, so the user stays in the user
        // center.
        LinearLayout linearLayout = this.activity.contentLayout;
        if (linearLayout != null) {
            linearLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCloseClick() {
        LinearLayout linearLayout = this.activity.contentLayout;
        if (linearLayout != null) {
            linearLayout.setVisibility(View.VISIBLE);
        }
    }
}
