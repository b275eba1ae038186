package com.torrora.android.sdk.organizehellotower.fogseatcinema;

import com.torrora.android.sdk.network.RequestError;
import com.torrora.android.sdk.network.RequestCallback;

/**
 * Forwards a request result to the listener of a VerifyPresenter owner; does nothing if that
 * listener is null.
 */
public final class VerifyCallback implements RequestCallback {
    /**
     * The listener is read at reply time, so a listener set or cleared after construction decides
     * who hears the result.
     */
    public final VerifyPresenter owner;

    public VerifyCallback(VerifyPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onFailed(RequestError error) {
        VerifyPresenter.Listener target = owner.value;
        if (target != null) {
            // Only the error text reaches the listener.
            target.onVerifyFailed(error.getMessage());
        }
    }

    @Override
    public void onSuccess(Object result) {
        VerifyPresenter.Listener target = owner.value;
        if (target != null) {
            // The result object is not inspected.
            target.onVerifySuccess();
        }
    }
}
