package com.torrora.android.sdk.organizehellotower.fogseatcinema;

import com.torrora.android.sdk.network.RequestError;
import com.torrora.android.sdk.network.RequestCallback;

/**
 * Forwards a request result to the listener of a ripenhaveannounce owner; does nothing if that
 * listener is null.
 */
public final class VerifyCallback implements RequestCallback {
    public final ripenhaveannounce owner;

    public VerifyCallback(ripenhaveannounce owner) {
        this.owner = owner;
    }

    @Override
    public void onFailed(RequestError error) {
        ripenhaveannounce.Listener target = owner.value;
        if (target != null) {
            // Only the error text reaches the listener.
            target.onVerifyFailed(error.getMessage());
        }
    }

    @Override
    public void onSuccess(Object result) {
        ripenhaveannounce.Listener target = owner.value;
        if (target != null) {
            // The result object is not inspected.
            target.onVerifySuccess();
        }
    }
}
