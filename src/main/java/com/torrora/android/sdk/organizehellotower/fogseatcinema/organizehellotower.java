package com.torrora.android.sdk.organizehellotower.fogseatcinema;

import com.torrora.android.sdk.network.RequestError;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class organizehellotower implements com.torrora.android.sdk.network.RequestCallback {

    public final paperengland presenter;

    public organizehellotower(paperengland presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object result) {
        Intrinsics.checkNotNullParameter((JSONObject) result, "result");
        paperengland.Listener view = this.presenter.value;
        if (view != null) {
            view.onRequestSuccess();
        }
    }

    @Override
    public void onFailed(RequestError error) {
        Intrinsics.checkNotNullParameter(error, "error");
        paperengland.Listener view = this.presenter.value;
        if (view != null) {
            view.onRequestFailed(error.getMessage());
        }
    }
}
