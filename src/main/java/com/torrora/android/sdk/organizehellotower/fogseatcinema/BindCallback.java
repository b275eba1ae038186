/*
 * Handles the result of the bind info request for a BindPresenter. On success it takes
 * data.userData.bindInfo from the response and parses it with Gson. If there is a current user, it
 * stores the result on that user before telling the listener. On failure it only passes the error
 * text on.
 */
package com.torrora.android.sdk.organizehellotower.fogseatcinema;

import android.util.Log;

import com.google.gson.Gson;
import com.torrora.android.sdk.network.RequestError;
import com.torrora.android.sdk.network.RequestCallback;
import com.torrora.android.sdk.manager.QGDataManager;
import com.torrora.android.sdk.http.bean.UserData;
import com.torrora.android.sdk.innerbean.BindInfo;

import org.json.JSONObject;

/**
 * Result of loading the bind info.
 */
public final class BindCallback implements RequestCallback {
    public final BindPresenter owner;

    public BindCallback(BindPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onFailed(RequestError error) {
        BindPresenter.Listener listener = owner.value;
        if (listener != null) {
            listener.onBindDataFailed(error.getMessage());
        }
    }

    @Override
    public void onSuccess(Object result) {
        JSONObject object = (JSONObject) result;
        JSONObject dataObject = object.optJSONObject("data");
        JSONObject userDataObject;
        String bindInfoJson;
        // If either level is missing, bindInfoJson is null, and Gson returns null for null input.
        // In that case nothing is stored, but the listener is still told of success.
        if (dataObject != null && (userDataObject = dataObject.optJSONObject("userData")) != null) {
            bindInfoJson = userDataObject.optString("bindInfo");
        } else {
            bindInfoJson = null;
        }
        // store the bind info on the current user
        try {
            BindInfo info = new Gson().fromJson(bindInfoJson, BindInfo.class);
            if (info != null) {
                UserData userData = QGDataManager.userData;
                if (userData != null) {
                    userData.setBindInfo(info);
                }
            }
        } catch (Exception e) {
            // A malformed bindInfo is only logged; it does not turn the result into a failure.
            Log.w("QGDataManager", "parseBindData " + e.getMessage());
        }
        BindPresenter.Listener listener = owner.value;
        if (listener != null) {
            // optString gives the data object's JSON text, or an empty string when the response
            // has no data field.
            String data = object.optString("data");
            listener.onBindDataSuccess(data);
        }
    }
}
