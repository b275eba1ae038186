/*
 * Request callback wrapper that, on success, hands the response's "data" string to
 * QGDataManager.parseLoginData with 13 as the second argument and then passes the same JSONObject
 * to an optional inner callback; failures go straight through unchanged.
 */
package com.torrora.android.sdk.handlers;

import com.torrora.android.sdk.manager.QGDataManager;
import com.torrora.android.sdk.network.RequestCallback;
import com.torrora.android.sdk.network.RequestError;

import org.json.JSONObject;

public final class CacheDataCallback implements RequestCallback {

    /**
     * May be null; both methods check it, so a success is still parsed with no one to notify.
     */
    public final RequestCallback<JSONObject> callback;

    public CacheDataCallback(RequestCallback<JSONObject> callback) {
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
        // optString yields an empty string when "data" is absent, so parseLoginData still runs for
        // a response without that field.
        QGDataManager.INSTANCE.parseLoginData(result.optString("data"), 13);
        RequestCallback<JSONObject> callback = this.callback;
        if (callback != null) {
            callback.onSuccess(result);
        }
    }
}
