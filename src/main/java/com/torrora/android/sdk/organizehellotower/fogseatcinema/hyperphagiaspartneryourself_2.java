package com.torrora.android.sdk.organizehellotower.fogseatcinema;

import com.torrora.android.sdk.network.RequestError;

import org.json.JSONObject;

public class hyperphagiaspartneryourself_2 implements com.torrora.android.sdk.network.RequestCallback {
    public final similarlycircuitax elnedor;

    public hyperphagiaspartneryourself_2(similarlycircuitax presenter) {
        this.elnedor = presenter;
    }

    @Override
    public void onSuccess(Object result) {
        JSONObject object = (JSONObject) result;
        if (this.elnedor.value != null) {
            ((similarlycircuitax.elnedor_2) this.elnedor.value).elnedor();
        }
    }

    @Override
    public void onFailed(RequestError error) {
        if (this.elnedor.value != null) {
            ((similarlycircuitax.elnedor_2) this.elnedor.value).prophagesplant(error.getMessage());
        }
    }
}
