/*
 * Delivers a request result to the DataPresenter listener as plain strings: the "data" field of
 * the success response, or the failure message. When no listener is set, the result is dropped.
 */
package com.torrora.android.sdk.organizehellotower.fogseatcinema;

import org.json.JSONObject;

public final class DataCallback implements com.torrora.android.sdk.network.RequestCallback {
    public final DataPresenter presenter;

    public DataCallback(DataPresenter dataPresenter) {
        this.presenter = dataPresenter;
    }

    @Override
    public void onFailed(com.torrora.android.sdk.network.RequestError error) {
        DataPresenter.Listener dataView = this.presenter.value;
        if (dataView != null) {
            dataView.onDataFailed(error.getMessage());
        }
    }

    @Override
    public void onSuccess(Object obj) {
        JSONObject json = (JSONObject) obj;
        DataPresenter.Listener dataView = this.presenter.value;
        if (dataView != null) {
            // Unlike getString, optString returns a default instead of throwing when "data" is
            // absent.
            String data = json.optString("data");
            dataView.onDataReceived(data);
        }
    }
}
