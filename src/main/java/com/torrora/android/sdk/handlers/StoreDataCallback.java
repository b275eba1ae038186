/*
 * Request callback wrapper whose success path parses the response's "data" string through
 * QGDataManager.parseLoginData with 13 as the second argument, then forwards the unchanged
 * JSONObject; its failure path only forwards the error.
 */
package com.torrora.android.sdk.handlers;

import com.torrora.android.sdk.manager.QGDataManager;
import com.torrora.android.sdk.network.RequestCallback;
import com.torrora.android.sdk.network.RequestError;

import org.json.JSONObject;

public final class StoreDataCallback implements RequestCallback {

    /**
     * Null is allowed; each method checks it before forwarding.
     */
    public final RequestCallback<JSONObject> callback;

    public StoreDataCallback(RequestCallback<JSONObject> callback) {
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
        // optString gives an empty string when "data" is missing, so the parse step still runs and
        // the inner callback still gets the full response.
        QGDataManager.INSTANCE.parseLoginData(result.optString("data"), 13);
        RequestCallback<JSONObject> callback = this.callback;
        if (callback != null) {
            callback.onSuccess(result);
        }
    }
}
