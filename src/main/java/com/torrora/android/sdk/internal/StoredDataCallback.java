package com.torrora.android.sdk.internal;

import com.torrora.android.sdk.core.SdkState;
import com.torrora.android.sdk.network.HttpCallback;
import com.torrora.android.sdk.network.HttpError;

import org.json.JSONObject;

public final class StoredDataCallback implements HttpCallback {
    public final HttpCallback<JSONObject> callback;

    public StoredDataCallback(HttpCallback<JSONObject> callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object obj) {
        JSONObject result = (JSONObject) obj;
        SdkState state = SdkState.INSTANCE;
        String data = result.optString("data");
        state.saveValue(data, 14);
        HttpCallback<JSONObject> callback = this.callback;
        if (callback != null) {
            callback.onSuccess(result);
        }
    }

    @Override
    public void onFailed(HttpError error) {
        HttpCallback<JSONObject> callback = this.callback;
        if (callback != null) {
            callback.onFailed(error);
        }
    }
}
