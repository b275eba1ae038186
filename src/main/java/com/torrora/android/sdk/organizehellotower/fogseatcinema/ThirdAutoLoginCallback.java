/*
 * Tells a ThirdLoginPresenter's listener how an auto-login request ended: onAutoLoginSuccess for a
 * reply, or onAutoLoginFailed with the error message. Both are skipped when the presenter holds no
 * listener.
 */
package com.torrora.android.sdk.organizehellotower.fogseatcinema;

import com.torrora.android.sdk.network.RequestError;

import org.json.JSONObject;

public class ThirdAutoLoginCallback implements com.torrora.android.sdk.network.RequestCallback {
    public final ThirdLoginPresenter presenter;

    public ThirdAutoLoginCallback(ThirdLoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object result) {
        // The cast requires a JSONObject reply and throws ClassCastException otherwise. The object
        // itself is not used.
        JSONObject object = (JSONObject) result;
        if (this.presenter.value != null) {
            this.presenter.value.onAutoLoginSuccess();
        }
    }

    @Override
    public void onFailed(RequestError error) {
        if (this.presenter.value != null) {
            this.presenter.value.onAutoLoginFailed(error.getMessage());
        }
    }
}
