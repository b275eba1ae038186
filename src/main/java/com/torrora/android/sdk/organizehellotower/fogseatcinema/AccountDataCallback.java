/*
 * Relays a request's outcome to the AccountDataPresenter listener. On failure it passes the whole
 * error object, and on success the JSON response. When no listener is set, the result is dropped.
 */
package com.torrora.android.sdk.organizehellotower.fogseatcinema;

import org.json.JSONObject;

public final class AccountDataCallback implements com.torrora.android.sdk.network.RequestCallback {
    public final AccountDataPresenter presenter;

    public AccountDataCallback(AccountDataPresenter accountPresenter) {
        this.presenter = accountPresenter;
    }

    @Override
    public void onFailed(com.torrora.android.sdk.network.RequestError error) {
        AccountDataPresenter.Listener accountView = this.presenter.value;
        if (accountView != null) {
            accountView.onDataFailed(error);
        }
    }

    @Override
    public void onSuccess(Object obj) {
        // The cast runs before the listener check, so a result that is not a JSONObject throws
        // ClassCastException even when no listener is set.
        JSONObject json = (JSONObject) obj;
        AccountDataPresenter.Listener accountView = this.presenter.value;
        if (accountView != null) {
            accountView.onDataReceived(json);
        }
    }
}
