/*
 * Forwards a network outcome to a RequestPresenter's listener. Any JSONObject reply calls
 * onRequestSuccess, and a RequestError calls onRequestFailed with its message. Nothing happens
 * when the presenter holds no listener.
 */
package com.torrora.android.sdk.organizehellotower.fogseatcinema;

import com.torrora.android.sdk.network.RequestError;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class RequestResultCallback implements com.torrora.android.sdk.network.RequestCallback {

    public final RequestPresenter presenter;

    public RequestResultCallback(RequestPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object result) {
        // A reply that is not a JSONObject throws ClassCastException here, before the listener is
        // looked up.
        Intrinsics.checkNotNullParameter((JSONObject) result, "result");
        RequestPresenter.Listener view = this.presenter.value;
        if (view != null) {
            view.onRequestSuccess();
        }
    }

    @Override
    public void onFailed(RequestError error) {
        Intrinsics.checkNotNullParameter(error, "error");
        RequestPresenter.Listener view = this.presenter.value;
        if (view != null) {
            view.onRequestFailed(error.getMessage());
        }
    }
}
