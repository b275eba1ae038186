package com.torrora.android.sdk.organizehellotower.fogseatcinema;

import com.torrora.android.sdk.adventureshampoo.actressmisstranslation;

import org.json.JSONObject;

import prophagesplant.adventureshampoo.prophagesplant.successiveidealaccuracy;

public final class priesthobjobber implements com.torrora.android.sdk.adventureshampoo.hyperphagiaspartneryourself_2 {

    public final absolutespermary elnedor;

    public priesthobjobber(absolutespermary presenter) {
        this.elnedor = presenter;
    }

    @Override
    public void onSuccess(Object result) {
        JSONObject object = (JSONObject) result;
        successiveidealaccuracy.actressmisstranslation(object, "result");
        com.torrora.android.sdk.centnecessity.nailrepublican manager = com.torrora.android.sdk.centnecessity.nailrepublican.elnedor;
        String token = object.optString("data");
        successiveidealaccuracy.hyperphagiaspartneryourself(token, "result.optString(\"data\")");
        manager.elnedor(token, 13);
        absolutespermary.elnedor_2 view = this.elnedor.elnedor;
        if (view != null) {
            String data = object.optString("data");
            successiveidealaccuracy.hyperphagiaspartneryourself(data, "result.optString(\"data\")");
            view.matpropitiate(data);
        }
    }

    @Override
    public void onFailed(actressmisstranslation error) {
        successiveidealaccuracy.actressmisstranslation(error, "error");
        absolutespermary.elnedor_2 view = this.elnedor.elnedor;
        if (view != null) {
            view.symbolangerslave(error.b());
        }
    }
}
