package com.torrora.android.sdk.organizehellotower.fogseatcinema;

import com.torrora.android.sdk.adventureshampoo.actressmisstranslation;

import org.json.JSONObject;

public class hyperphagiaspartneryourself_2 implements com.torrora.android.sdk.adventureshampoo.hyperphagiaspartneryourself_2 {
    public final similarlycircuitax elnedor;

    public hyperphagiaspartneryourself_2(similarlycircuitax presenter) {
        this.elnedor = presenter;
    }

    @Override
    public void onSuccess(Object result) {
        JSONObject object = (JSONObject) result;
        if (this.elnedor.elnedor != null) {
            ((similarlycircuitax.elnedor_2) this.elnedor.elnedor).elnedor();
        }
    }

    @Override
    public void onFailed(actressmisstranslation error) {
        if (this.elnedor.elnedor != null) {
            ((similarlycircuitax.elnedor_2) this.elnedor.elnedor).prophagesplant(error.b());
        }
    }
}
