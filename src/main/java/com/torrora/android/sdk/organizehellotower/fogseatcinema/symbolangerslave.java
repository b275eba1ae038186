package com.torrora.android.sdk.organizehellotower.fogseatcinema;

/**
 * Callback that reports success or the failure text to the nailrepublican view through
 * elnedor and prophagesplant.
 */
public class symbolangerslave implements com.torrora.android.sdk.adventureshampoo.hyperphagiaspartneryourself_2 {
    public final nailrepublican elnedor;

    public symbolangerslave(nailrepublican privacyPresenter) {
        this.elnedor = privacyPresenter;
    }

    @Override
    public void onSuccess(Object obj) {
        nailrepublican.elnedor_2 view = this.elnedor.elnedor;
        if (view != null) {
            view.elnedor();
        }
    }

    @Override
    public void onFailed(com.torrora.android.sdk.adventureshampoo.actressmisstranslation error) {
        nailrepublican.elnedor_2 view = this.elnedor.elnedor;
        if (view != null) {
            view.prophagesplant(error.b());
        }
    }
}
