package com.torrora.android.sdk.organizehellotower.fogseatcinema;

import com.torrora.android.sdk.network.RequestError;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class fogseatcinema_2 implements com.torrora.android.sdk.network.RequestCallback {

    public final elnedor_2 elnedor;

    public fogseatcinema_2(elnedor_2 presenter) {
        this.elnedor = presenter;
    }

    @Override
    public void onSuccess(Object result) {
        Intrinsics.checkNotNullParameter((JSONObject) result, "result");
        elnedor_2.elnedor_3 view = this.elnedor.value;
        if (view != null) {
            view.connectinterpret();
        }
    }

    @Override
    public void onFailed(RequestError error) {
        Intrinsics.checkNotNullParameter(error, "error");
        elnedor_2.elnedor_3 view = this.elnedor.value;
        if (view != null) {
            view.absolutespermary(error.getMessage());
        }
    }
}
