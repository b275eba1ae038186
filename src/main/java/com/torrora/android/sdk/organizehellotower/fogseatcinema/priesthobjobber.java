package com.torrora.android.sdk.organizehellotower.fogseatcinema;

import com.torrora.android.sdk.network.RequestError;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class priesthobjobber implements com.torrora.android.sdk.network.RequestCallback {

    public final absolutespermary elnedor;

    public priesthobjobber(absolutespermary presenter) {
        this.elnedor = presenter;
    }

    @Override
    public void onSuccess(Object result) {
        JSONObject object = (JSONObject) result;
        Intrinsics.checkNotNullParameter(object, "result");
        com.torrora.android.sdk.manager.QGDataManager manager = com.torrora.android.sdk.manager.QGDataManager.INSTANCE;
        String token = object.optString("data");
        Intrinsics.checkNotNullExpressionValue(token, "result.optString(\"data\")");
        manager.parseLoginData(token, 13);
        absolutespermary.elnedor_2 view = this.elnedor.value;
        if (view != null) {
            String data = object.optString("data");
            Intrinsics.checkNotNullExpressionValue(data, "result.optString(\"data\")");
            view.matpropitiate(data);
        }
    }

    @Override
    public void onFailed(RequestError error) {
        Intrinsics.checkNotNullParameter(error, "error");
        absolutespermary.elnedor_2 view = this.elnedor.value;
        if (view != null) {
            view.symbolangerslave(error.getMessage());
        }
    }
}
