/*
 * Forwards a privacy request outcome to the PrivacyPresenter listener. The success payload is
 * ignored, so the listener learns only that the call succeeded.
 */
package com.torrora.android.sdk.organizehellotower.fogseatcinema;

/**
 * Callback that reports success or the failure text to the PrivacyPresenter view through
 * onResultSuccess and onResultFailed.
 */
public class PrivacyResultCallback implements com.torrora.android.sdk.network.RequestCallback {
    public final PrivacyPresenter presenter;

    public PrivacyResultCallback(PrivacyPresenter privacyPresenter) {
        this.presenter = privacyPresenter;
    }

    @Override
    public void onSuccess(Object obj) {
        PrivacyPresenter.Listener view = this.presenter.value;
        if (view != null) {
            view.onResultSuccess();
        }
    }

    @Override
    public void onFailed(com.torrora.android.sdk.network.RequestError error) {
        // Given the same presenter, this class and PrivacyCallback reach the same listener. They
        // differ only in which of its methods they call.
        PrivacyPresenter.Listener view = this.presenter.value;
        if (view != null) {
            view.onResultFailed(error.getMessage());
        }
    }
}
