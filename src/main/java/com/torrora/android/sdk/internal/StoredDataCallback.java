/*
 * Wraps another request callback: on success it passes the reply's "data" field as a string to
 * QGDataManager.parseLoginData, then forwards the whole reply; on failure it skips parsing and
 * only forwards the error. A null wrapped callback is allowed and then receives nothing.
 */
package com.torrora.android.sdk.internal;

import com.torrora.android.sdk.manager.QGDataManager;
import com.torrora.android.sdk.network.RequestCallback;
import com.torrora.android.sdk.network.RequestError;

import org.json.JSONObject;

public final class StoredDataCallback implements RequestCallback {
    public final RequestCallback<JSONObject> callback;

    public StoredDataCallback(RequestCallback<JSONObject> callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object obj) {
        JSONObject result = (JSONObject) obj;
        String data = result.optString("data");
        // Parsing runs before forwarding, so by the time the wrapped callback's onSuccess runs,
        // QGDataManager has already processed the data.
        QGDataManager.INSTANCE.parseLoginData(data, 14);
        RequestCallback<JSONObject> callback = this.callback;
        if (callback != null) {
            callback.onSuccess(result);
        }
    }

    @Override
    public void onFailed(RequestError error) {
        RequestCallback<JSONObject> callback = this.callback;
        if (callback != null) {
            callback.onFailed(error);
        }
    }
}
