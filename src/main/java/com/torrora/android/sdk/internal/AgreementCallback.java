/*
 * Handles the reply to an agreement request: on success it copies the "agreement" and "privacy"
 * strings from the reply's "data" object into static fields of QGDataManager, and on failure it
 * only logs, so earlier values stay as they were.
 */
package com.torrora.android.sdk.internal;

import android.util.Log;

import com.torrora.android.sdk.manager.QGDataManager;
import com.torrora.android.sdk.network.RequestCallback;
import com.torrora.android.sdk.network.RequestError;

import org.json.JSONObject;

public final class AgreementCallback implements RequestCallback {

    @Override
    public void onSuccess(Object obj) {
        JSONObject result = (JSONObject) obj;
        // Without a data object neither field is touched; a key missing inside it makes optString
        // return an empty string, which then replaces the stored value.
        JSONObject data = result.optJSONObject("data");
        if (data != null) {
            String agreement = data.optString("agreement");
            QGDataManager.agreement = agreement;
            String privacy = data.optString("privacy");
            QGDataManager.privacy = privacy;
        }
    }

    @Override
    public void onFailed(RequestError error) {
        Log.e("QGUserController", "get agreement error " + error.getMessage());
    }
}
