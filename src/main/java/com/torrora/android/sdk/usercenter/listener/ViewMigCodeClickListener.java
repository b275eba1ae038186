/*
 * Asks the server for the current user's migration code. It puts the user's uid in a request map
 * and sends it to the view-migration-code endpoint through ApiClient. The reply goes to a
 * ViewMigCodeCallback bound to the activity's presenter.
 */
package com.torrora.android.sdk.usercenter.listener;

import android.view.View;

import com.torrora.android.sdk.http.bean.UserData;
import com.torrora.android.sdk.manager.QGDataManager;
import com.torrora.android.sdk.mvp.MvpBaseActivity;
import com.torrora.android.sdk.network.ApiClient;
import com.torrora.android.sdk.organizehellotower.fogseatcinema.UserCenterPresenter;
import com.torrora.android.sdk.presenter.usercenter.ViewMigCodeCallback;
import com.torrora.android.sdk.user.activity.UserCenterActivity;

import java.util.HashMap;

/**
 * 查看迁移码按钮监听器，请求查看迁移码接口
 */
public final class ViewMigCodeClickListener implements View.OnClickListener {
    public final UserCenterActivity activity;

    public ViewMigCodeClickListener(UserCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        MvpBaseActivity host = activity;
        // The cast needs the activity's presenter to be a UserCenterPresenter. Any other type
        // throws ClassCastException.
        UserCenterPresenter presenter = (UserCenterPresenter) host.presenter;
        HashMap<String, Object> map = new HashMap<>();
        UserData userData = QGDataManager.userData;
        // Needs a logged-in user, because userData is dereferenced directly.
        map.put("uid", userData.getUid());
        ApiClient.request("/v1/auth/viewMigCode", map, new ViewMigCodeCallback(presenter));
    }
}
