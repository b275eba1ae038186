/*
 * Request callback wrapper that relays errors unchanged and, on success, calls
 * QGDataManager.parseLoginData on the response's "data" string with 13 as the second argument
 * before handing the same JSONObject to an optional inner callback.
 */
package com.torrora.android.sdk.handlers;

import com.torrora.android.sdk.manager.QGDataManager;
import com.torrora.android.sdk.network.RequestCallback;
import com.torrora.android.sdk.network.RequestError;

import org.json.JSONObject;

public final class UpdateDataCallback implements RequestCallback {

    /**
     * May be null; both methods check it, so the parse step still runs on success.
     */
    public final RequestCallback<JSONObject> callback;

    public UpdateDataCallback(RequestCallback<JSONObject> callback) {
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
        // optString returns an empty string for a missing "data" key, so this call is made for
        // every successful response.
        QGDataManager.INSTANCE.parseLoginData(result.optString("data"), 13);
        RequestCallback<JSONObject> callback = this.callback;
        if (callback != null) {
            callback.onSuccess(result);
        }
    }
}
