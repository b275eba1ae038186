/*
 * Request callback wrapper that forwards failures untouched and, on success, passes the response's
 * "data" string to QGDataManager.parseLoginData with 11 as the second argument, where the sibling
 * data callbacks pass 13, then forwards the same JSONObject.
 */
package com.torrora.android.sdk.handlers;

import com.torrora.android.sdk.manager.QGDataManager;
import com.torrora.android.sdk.network.RequestCallback;
import com.torrora.android.sdk.network.RequestError;

import org.json.JSONObject;

public final class RecordDataCallback implements RequestCallback {

    public final RequestCallback<JSONObject> callback;

    public RecordDataCallback(RequestCallback<JSONObject> callback) {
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
        // Parsing runs before the inner callback and even when that callback is null; optString
        // returns an empty string for a missing "data" key.
        QGDataManager.INSTANCE.parseLoginData(result.optString("data"), 11);
        RequestCallback<JSONObject> callback = this.callback;
        if (callback != null) {
            callback.onSuccess(result);
        }
    }
}
