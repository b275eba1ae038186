/*
 * Request callback wrapper for JSON responses: failures reach the optional inner callback
 * unchanged, while a success first goes through QGDataManager.parseLoginData with 13 as the second
 * argument and then reaches the inner callback as the same JSONObject.
 */
package com.torrora.android.sdk.handlers;

import com.torrora.android.sdk.manager.QGDataManager;
import com.torrora.android.sdk.network.RequestCallback;
import com.torrora.android.sdk.network.RequestError;

import org.json.JSONObject;

public final class SaveDataCallback implements RequestCallback {

    /**
     * Optional; a null value makes both methods skip forwarding, though a success is still parsed.
     */
    public final RequestCallback<JSONObject> callback;

    public SaveDataCallback(RequestCallback<JSONObject> callback) {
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
        // A response that is not a JSONObject throws ClassCastException here, before the data
        // manager sees it.
        JSONObject result = (JSONObject) response;
        // Hands the "data" field over before notifying the wrapped callback
        QGDataManager.INSTANCE.parseLoginData(result.optString("data"), 13);
        RequestCallback<JSONObject> callback = this.callback;
        if (callback != null) {
            callback.onSuccess(result);
        }
    }
}
