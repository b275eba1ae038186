/*
 * Reports the outcome of a request such as bindEmail to a LoginPresenter's listener. Any
 * JSONObject reply becomes onLoginSuccess, and a RequestError becomes onLoginFailed with its
 * message.
 */
package com.torrora.android.sdk.organizehellotower.fogseatcinema;

import com.torrora.android.sdk.network.RequestError;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class LoginResultCallback implements com.torrora.android.sdk.network.RequestCallback {

    public final LoginPresenter presenter;

    public LoginResultCallback(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object result) {
        // Only the reply's type is checked. Its fields are not read, so any JSONObject counts as
        // success.
        Intrinsics.checkNotNullParameter((JSONObject) result, "result");
        LoginPresenter.Listener view = this.presenter.value;
        if (view != null) {
            view.onLoginSuccess();
        }
    }

    @Override
    public void onFailed(RequestError error) {
        Intrinsics.checkNotNullParameter(error, "error");
        LoginPresenter.Listener view = this.presenter.value;
        if (view != null) {
            view.onLoginFailed(error.getMessage());
        }
    }
}
