/*
 * Pass-through request callback that relays success and failure to an optional inner callback
 * without touching the data; it has the same shape as the data callbacks here but skips the
 * QGDataManager.parseLoginData step.
 */
package com.torrora.android.sdk.handlers;

import com.torrora.android.sdk.network.RequestCallback;
import com.torrora.android.sdk.network.RequestError;

import org.json.JSONObject;

public final class ForwardingCallback implements RequestCallback {

    /**
     * Null is allowed; both methods then drop the result without notice.
     */
    public final RequestCallback<JSONObject> callback;

    public ForwardingCallback(RequestCallback<JSONObject> callback) {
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
        RequestCallback<JSONObject> callback = this.callback;
        if (callback != null) {
            callback.onSuccess(result);
        }
    }
}
