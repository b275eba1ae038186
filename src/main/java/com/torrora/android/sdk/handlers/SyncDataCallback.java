/*
 * Request callback wrapper: success feeds the response's "data" string to
 * QGDataManager.parseLoginData with 13 as the second argument before the inner callback receives
 * the same JSONObject, and failure is handed on untouched.
 */
package com.torrora.android.sdk.handlers;

import com.torrora.android.sdk.manager.QGDataManager;
import com.torrora.android.sdk.network.RequestCallback;
import com.torrora.android.sdk.network.RequestError;

import org.json.JSONObject;

public final class SyncDataCallback implements RequestCallback {

    /**
     * Optional inner callback; when null, results are dropped after the parse step.
     */
    public final RequestCallback<JSONObject> callback;

    public SyncDataCallback(RequestCallback<JSONObject> callback) {
        this.callback = callback;
    }

    @Override // com.torrora.android.sdk.network.RequestCallback
    public void onFailed(RequestError error) {
        RequestCallback<JSONObject> callback = this.callback;
        if (callback != null) {
            callback.onFailed(error);
        }
    }

    @Override // com.torrora.android.sdk.network.RequestCallback
    public void onSuccess(Object response) {
        JSONObject result = (JSONObject) response;
        // Runs before forwarding, so the parse happens whether or not an inner callback exists; a
        // missing "data" key becomes an empty string.
        QGDataManager.INSTANCE.parseLoginData(result.optString("data"), 13);
        RequestCallback<JSONObject> callback = this.callback;
        if (callback != null) {
            callback.onSuccess(result);
        }
    }
}
