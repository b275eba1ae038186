package com.torrora.android.sdk.internal;

import android.util.Log;

import com.torrora.android.sdk.core.SdkState;
import com.torrora.android.sdk.network.HttpCallback;
import com.torrora.android.sdk.network.HttpError;

import org.json.JSONObject;

public final class AgreementCallback implements HttpCallback {

    @Override
    public void onSuccess(Object obj) {
        JSONObject result = (JSONObject) obj;
        JSONObject data = result.optJSONObject("data");
        if (data != null) {
            String agreement = data.optString("agreement");
            SdkState.agreement = agreement;
            String privacy = data.optString("privacy");
            SdkState.privacy = privacy;
        }
    }

    @Override
    public void onFailed(HttpError error) {
        Log.e("QGUserController", "get agreement error " + error.getMessage());
    }
}
