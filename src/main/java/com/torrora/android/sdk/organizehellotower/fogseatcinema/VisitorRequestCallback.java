package com.torrora.android.sdk.organizehellotower.fogseatcinema;

/**
 * Callback for a request made for a VisitorRegisterPresenter; results go to its listener only if one is
 * set.
 */
public final class VisitorRequestCallback implements com.torrora.android.sdk.network.RequestCallback {
    /**
     * registerVisitor builds its own callback instead, so this class reaches onRequestSuccess and
     * onRequestFailed rather than the registration methods.
     */
    public final VisitorRegisterPresenter presenter;

    public VisitorRequestCallback(VisitorRegisterPresenter registerPresenter) {
        this.presenter = registerPresenter;
    }

    @Override
    public void onFailed(com.torrora.android.sdk.network.RequestError error) {
        // A null listener means the result is dropped without any error.
        VisitorRegisterPresenter.Listener registerListener = this.presenter.value;
        if (registerListener != null) {
            // Only the text from getMessage() reaches the listener, not the whole failure object.
            registerListener.onRequestFailed(error.getMessage());
        }
    }

    @Override
    public void onSuccess(Object obj) {
        // The response body is ignored; success carries no data to the listener.
        VisitorRegisterPresenter.Listener registerListener = this.presenter.value;
        if (registerListener != null) {
            registerListener.onRequestSuccess();
        }
    }
}
