/*
 * Handles the reply to a login request for a LoginDataPresenter. On success the reply's "data"
 * string goes first to QGDataManager.parseLoginData and then to the listener's onLoggedIn. On
 * failure only the listener's onLoginFailed is called, with the error message.
 */
package com.torrora.android.sdk.organizehellotower.fogseatcinema;

import com.torrora.android.sdk.network.RequestError;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class LoginDataCallback implements com.torrora.android.sdk.network.RequestCallback {

    public final LoginDataPresenter presenter;

    public LoginDataCallback(LoginDataPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object result) {
        JSONObject object = (JSONObject) result;
        Intrinsics.checkNotNullParameter(object, "result");
        // parseLoginData runs whether or not a listener is attached, and always before the
        // listener is called.
        com.torrora.android.sdk.manager.QGDataManager manager = com.torrora.android.sdk.manager.QGDataManager.INSTANCE;
        String token = object.optString("data");
        Intrinsics.checkNotNullExpressionValue(token, "result.optString(\"data\")");
        manager.parseLoginData(token, 13);
        LoginDataPresenter.Listener view = this.presenter.value;
        if (view != null) {
            // This reads "data" a second time and gets the same string that was passed to
            // parseLoginData above.
            String data = object.optString("data");
            Intrinsics.checkNotNullExpressionValue(data, "result.optString(\"data\")");
            view.onLoggedIn(data);
        }
    }

    @Override
    public void onFailed(RequestError error) {
        Intrinsics.checkNotNullParameter(error, "error");
        LoginDataPresenter.Listener view = this.presenter.value;
        if (view != null) {
            view.onLoginFailed(error.getMessage());
        }
    }
}
