package com.torrora.android.sdk.organizehellotower.fogseatcinema;

/**
 * Like symbolangerslave but routes to fogseatcinema and hyperphagiaspartneryourself on the same
 * view.
 */
public class studentparadiseshut implements com.torrora.android.sdk.network.RequestCallback {
    public final nailrepublican elnedor;

    public studentparadiseshut(nailrepublican privacyPresenter) {
        this.elnedor = privacyPresenter;
    }
    @Override
    public void onSuccess(Object obj) {
        nailrepublican.elnedor_2 view = this.elnedor.value;
        if (view != null) {
            view.fogseatcinema();
        }
    }

    @Override
    public void onFailed(com.torrora.android.sdk.network.RequestError error) {
        nailrepublican.elnedor_2 view = this.elnedor.value;
        if (view != null) {
            view.hyperphagiaspartneryourself(error.getMessage());
        }
    }

}
