/*
 * Turns the migration code answer into a call on the user center's listener. Success passes the
 * "data" string and failure the error message; with no listener attached, the answer is dropped.
 */
package com.torrora.android.sdk.presenter.usercenter;

import com.torrora.android.sdk.network.RequestCallback;
import com.torrora.android.sdk.network.RequestError;
import com.torrora.android.sdk.organizehellotower.fogseatcinema.UserCenterPresenter;

import org.json.JSONObject;

/** Result of /v1/auth/viewMigCode: the migration code ("data") to the user center. */
public final class ViewMigCodeCallback implements RequestCallback {
    public final UserCenterPresenter presenter;

    public ViewMigCodeCallback(UserCenterPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object result) {
        UserCenterPresenter.Listener listener = presenter.value;
        if (listener != null) {
            // ApiClient hands over the whole JSON answer, and optString gives an empty string when
            // "data" is absent.
            listener.onRawDataReceived(((JSONObject) result).optString("data"));
        }
    }

    @Override
    public void onFailed(RequestError error) {
        UserCenterPresenter.Listener listener = presenter.value;
        if (listener != null) {
            listener.onUserCenterFailed(error.getMessage());
        }
    }
}
