package com.torrora.android.sdk.organizehellotower.fogseatcinema;

import com.torrora.android.sdk.network.RequestError;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class mediterraneanmidst implements com.torrora.android.sdk.network.RequestCallback {
    public final newsperformance presenter;

    public mediterraneanmidst(newsperformance presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object result) {
        Intrinsics.checkNotNullParameter((JSONObject) result, "result");
        newsperformance.Listener view = this.presenter.value;
        if (view != null) {
            view.onRequestSuccess();
        }
    }

    @Override
    public void onFailed(RequestError error) {
        Intrinsics.checkNotNullParameter(error, "error");
        newsperformance.Listener view = this.presenter.value;
        if (view != null) {
            view.onRequestFailed(error.getMessage());
        }
    }
}
