package com.torrora.android.sdk.organizehellotower.fogseatcinema;

import com.torrora.android.sdk.network.RequestError;

import org.json.JSONObject;

import prophagesplant.adventureshampoo.prophagesplant.successiveidealaccuracy;

public final class priesthobjobber implements com.torrora.android.sdk.network.RequestCallback {

    public final absolutespermary elnedor;

    public priesthobjobber(absolutespermary presenter) {
        this.elnedor = presenter;
    }

    @Override
    public void onSuccess(Object result) {
        JSONObject object = (JSONObject) result;
        successiveidealaccuracy.actressmisstranslation(object, "result");
        com.torrora.android.sdk.manager.QGDataManager manager = com.torrora.android.sdk.manager.QGDataManager.INSTANCE;
        String token = object.optString("data");
        successiveidealaccuracy.hyperphagiaspartneryourself(token, "result.optString(\"data\")");
        manager.parseLoginData(token, 13);
        absolutespermary.elnedor_2 view = this.elnedor.value;
        if (view != null) {
            String data = object.optString("data");
            successiveidealaccuracy.hyperphagiaspartneryourself(data, "result.optString(\"data\")");
            view.matpropitiate(data);
        }
    }

    @Override
    public void onFailed(RequestError error) {
        successiveidealaccuracy.actressmisstranslation(error, "error");
        absolutespermary.elnedor_2 view = this.elnedor.value;
        if (view != null) {
            view.symbolangerslave(error.getMessage());
        }
    }
}
