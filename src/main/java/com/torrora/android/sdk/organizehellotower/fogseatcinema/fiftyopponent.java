package com.torrora.android.sdk.organizehellotower.fogseatcinema;

import com.torrora.android.sdk.network.RequestError;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class fiftyopponent implements com.torrora.android.sdk.network.RequestCallback {

    public final harvestovercome elnedor;

    public fiftyopponent(harvestovercome presenter) {
        this.elnedor = presenter;
    }

    @Override
    public void onSuccess(Object result) {
        Intrinsics.checkNotNullParameter((JSONObject) result, "result");
        harvestovercome.elnedor_2 view = this.elnedor.value;
        if (view != null) {
            view.postmanasianscore();
        }
    }

    @Override
    public void onFailed(RequestError error) {
        Intrinsics.checkNotNullParameter(error, "error");
        harvestovercome.elnedor_2 view = this.elnedor.value;
        if (view != null) {
            view.studentparadiseshut(error.getMessage());
        }
    }
}
