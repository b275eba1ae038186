package com.torrora.android.sdk.organizehellotower.fogseatcinema;

import com.torrora.android.sdk.network.RequestError;

import org.json.JSONObject;

import prophagesplant.adventureshampoo.prophagesplant.successiveidealaccuracy;

public final class graspchildhoodloaf implements com.torrora.android.sdk.network.RequestCallback {

    public final slaverychild elnedor;

    public graspchildhoodloaf(slaverychild presenter) {
        this.elnedor = presenter;
    }

    @Override
    public void onSuccess(Object result) {
        JSONObject object = (JSONObject) result;
        successiveidealaccuracy.actressmisstranslation(object, "result");
        slaverychild.elnedor_2 view = this.elnedor.value;
        if (view != null) {
            String data = object.optString("data");
            successiveidealaccuracy.hyperphagiaspartneryourself(data, "result.optString(\"data\")");
            view.victorywednesdaycore(data);
        }
    }

    @Override
    public void onFailed(RequestError error) {
        successiveidealaccuracy.actressmisstranslation(error, "error");
        slaverychild.elnedor_2 view = this.elnedor.value;
        if (view != null) {
            view.sibilatenoticeable(error.getMessage());
        }
    }
}
