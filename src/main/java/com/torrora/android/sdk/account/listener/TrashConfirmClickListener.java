/*
 * Handles the confirm button of the trash-account screen. It shows the loading overlay, hides the
 * confirm text, then sends one of two account requests through ApiClient, with a TrashUserCallback
 * that reports to the fragment's TrashAccountPresenter. isSecondTip() decides which endpoint is
 * used. When QGDataManager holds no user, no request is sent and the presenter's view, if any,
 * gets a failure message instead.
 */
package com.torrora.android.sdk.account.listener;

import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.torrora.android.sdk.manager.QGDataManager;
import com.torrora.android.sdk.http.bean.UserData;
import com.torrora.android.sdk.mvp.presenter.TrashUserCallback;
import com.torrora.android.sdk.network.ApiClient;
import com.torrora.android.sdk.presenter.account.TrashAccountPresenter;
import com.torrora.android.sdk.destroyaccount.TrashAccountConfirmFragment;

import java.util.HashMap;

public final class TrashConfirmClickListener implements View.OnClickListener {
    public final TrashAccountConfirmFragment fragment;

    @Override
    public final void onClick(View view) {
        TrashAccountConfirmFragment confirmFragment = this.fragment;
        // Each view is null-checked on its own, so a missing view is simply skipped and the
        // request below still goes out.
        FrameLayout loadingLayout = confirmFragment.loadingView;
        if (loadingLayout != null) {
            loadingLayout.setVisibility(View.VISIBLE);
        }

        TextView confirmText = confirmFragment.confirmText;
        if (confirmText != null) {
            confirmText.setVisibility(View.GONE);
        }

        Log.d("QGTrashAccountConfirm", "请求cUserTrash接口");
        TrashAccountPresenter.View trashView;
        HashMap<String, Object> params;
        UserData userData;
        TrashAccountPresenter presenter;
        // On the second-tip screen the request goes to cUserTrash with tStatus set to 1; otherwise
        // it goes to rmUser with only the uid. Both branches cast getPresenter() to
        // TrashAccountPresenter, which throws if another presenter type is set.
        if (confirmFragment.isSecondTip()) {
            presenter = (TrashAccountPresenter) confirmFragment.getPresenter();
            // With no stored user, the failure goes to presenter.value, the attached view; if that
            // is also null, the click ends with no request and no message.
            if (QGDataManager.userData == null) {
                trashView = presenter.value;
                if (trashView != null) {
                    trashView.trashAccountFail("user is not logged in");
                }
            } else {
                params = new HashMap<>();
                userData = QGDataManager.userData;
                // The uid comes from the same static user object that was just checked for null.
                params.put("uid", userData.getUid());
                params.put("tStatus", 1);
                ApiClient.request("/v1/auth/cUserTrash", params, new TrashUserCallback(presenter));
            }
        } else {
            presenter = (TrashAccountPresenter) confirmFragment.getPresenter();
            if (QGDataManager.userData == null) {
                trashView = presenter.value;
                if (trashView != null) {
                    trashView.trashAccountFail("user is not logged in");
                }
            } else {
                params = new HashMap<>();
                userData = QGDataManager.userData;
                params.put("uid", userData.getUid());
                ApiClient.request("/v1/auth/rmUser", params, new TrashUserCallback(presenter));
            }
        }

    }

    public TrashConfirmClickListener(TrashAccountConfirmFragment fragment) {
        this.fragment = fragment;
    }
}
