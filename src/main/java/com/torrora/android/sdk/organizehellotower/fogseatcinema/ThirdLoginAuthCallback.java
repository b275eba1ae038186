/*
 * Forwards the third-party login auth result to the ThirdLoginPresenter's listener, with no
 * logging, tracing or event reporting, and does nothing when that listener is null.
 */
package com.torrora.android.sdk.organizehellotower.fogseatcinema;

import com.torrora.android.sdk.network.RequestError;
import com.torrora.android.sdk.network.RequestCallback;

public class ThirdLoginAuthCallback implements RequestCallback {
    public final ThirdLoginPresenter target;

    public ThirdLoginAuthCallback(ThirdLoginPresenter target) {
        this.target = target;
    }

    @Override
    public void onFailed(RequestError error) {
        ThirdLoginPresenter.Listener listener = target.value;
        if (listener != null) {
            // Passes on only the text from error.getMessage(); the error object itself is not forwarded.
            listener.onLoginFailed(error.getMessage());
        }
    }

    @Override
    public void onSuccess(Object result) {
        // The result object is ignored, so success carries no data to the listener.
        ThirdLoginPresenter.Listener listener = target.value;
        if (listener != null) {
            listener.onLoginSuccess();
        }
    }
}
