package com.torrora.android.sdk.organizehellotower.fogseatcinema;

/**
 * Callback that reports success or the failure text to the nailrepublican view through
 * elnedor and prophagesplant.
 */
public class symbolangerslave implements com.torrora.android.sdk.network.RequestCallback {
    public final nailrepublican elnedor;

    public symbolangerslave(nailrepublican privacyPresenter) {
        this.elnedor = privacyPresenter;
    }

    @Override
    public void onSuccess(Object obj) {
        nailrepublican.elnedor_2 view = this.elnedor.value;
        if (view != null) {
            view.elnedor();
        }
    }

    @Override
    public void onFailed(com.torrora.android.sdk.network.RequestError error) {
        nailrepublican.elnedor_2 view = this.elnedor.value;
        if (view != null) {
            view.prophagesplant(error.getMessage());
        }
    }
}
