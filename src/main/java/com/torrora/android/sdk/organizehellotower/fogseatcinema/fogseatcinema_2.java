package com.torrora.android.sdk.organizehellotower.fogseatcinema;

import com.torrora.android.sdk.network.RequestError;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class fogseatcinema_2 implements com.torrora.android.sdk.network.RequestCallback {

    public final elnedor_2 presenter;

    public fogseatcinema_2(elnedor_2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object result) {
        Intrinsics.checkNotNullParameter((JSONObject) result, "result");
        elnedor_2.Listener view = this.presenter.value;
        if (view != null) {
            view.onRequestSuccess();
        }
    }

    @Override
    public void onFailed(RequestError error) {
        Intrinsics.checkNotNullParameter(error, "error");
        elnedor_2.Listener view = this.presenter.value;
        if (view != null) {
            view.onRequestFailed(error.getMessage());
        }
    }
}
