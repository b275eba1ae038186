package com.torrora.android.sdk.organizehellotower.fogseatcinema;

import com.torrora.android.sdk.network.RequestError;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class mediterraneanmidst implements com.torrora.android.sdk.network.RequestCallback {
    public final newsperformance elnedor;

    public mediterraneanmidst(newsperformance presenter) {
        this.elnedor = presenter;
    }

    @Override
    public void onSuccess(Object result) {
        Intrinsics.checkNotNullParameter((JSONObject) result, "result");
        newsperformance.elnedor_2 view = this.elnedor.value;
        if (view != null) {
            view.adventureshampoo();
        }
    }

    @Override
    public void onFailed(RequestError error) {
        Intrinsics.checkNotNullParameter(error, "error");
        newsperformance.elnedor_2 view = this.elnedor.value;
        if (view != null) {
            view.harvestovercome(error.getMessage());
        }
    }
}
