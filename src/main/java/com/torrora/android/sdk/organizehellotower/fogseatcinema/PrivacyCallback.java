/*
 * Reports a privacy request outcome to the PrivacyPresenter listener. It drops the response body
 * on success and keeps only the error message on failure.
 */
package com.torrora.android.sdk.organizehellotower.fogseatcinema;

/**
 * Like PrivacyResultCallback but routes to onRequestSuccess and onRequestFailed on the same
 * view.
 */
public class PrivacyCallback implements com.torrora.android.sdk.network.RequestCallback {
    public final PrivacyPresenter presenter;

    public PrivacyCallback(PrivacyPresenter privacyPresenter) {
        this.presenter = privacyPresenter;
    }
    @Override
    public void onSuccess(Object obj) {
        // The listener is read when the result arrives, so if none is set at that moment, nothing
        // is delivered.
        PrivacyPresenter.Listener view = this.presenter.value;
        if (view != null) {
            view.onRequestSuccess();
        }
    }

    @Override
    public void onFailed(com.torrora.android.sdk.network.RequestError error) {
        PrivacyPresenter.Listener view = this.presenter.value;
        if (view != null) {
            view.onRequestFailed(error.getMessage());
        }
    }

}
