package com.torrora.android.sdk.organizehellotower.fogseatcinema;

import com.torrora.android.sdk.network.RequestError;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class mapultimately implements com.torrora.android.sdk.network.RequestCallback {

    public final paperengland elnedor;

    public mapultimately(paperengland presenter) {
        this.elnedor = presenter;
    }

    @Override
    public void onSuccess(Object result) {
        Intrinsics.checkNotNullParameter((JSONObject) result, "result");
        paperengland.elnedor_2 view = this.elnedor.value;
        if (view != null) {
            view.elnedor();
        }
    }

    @Override
    public void onFailed(RequestError error) {
        Intrinsics.checkNotNullParameter(error, "error");
        paperengland.elnedor_2 view = this.elnedor.value;
        if (view != null) {
            view.prophagesplant(error.getMessage());
        }
    }
}
