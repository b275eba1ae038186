/*
 * Handles the user center request result. On success it parses the response's data text with Gson
 * into UserCenterData, stores it in QGDataManager, and tells the listener of success. A parse
 * exception turns the result into a failure instead.
 */
package com.torrora.android.sdk.organizehellotower.fogseatcinema;

import android.util.Log;

import com.google.gson.Gson;
import com.torrora.android.sdk.network.RequestError;
import com.torrora.android.sdk.network.RequestCallback;
import com.torrora.android.sdk.manager.QGDataManager;
import com.torrora.android.sdk.http.bean.UserCenterData;

import org.json.JSONObject;

/**
 * Result of loading the user center data.
 */
public final class UserCenterCallback implements RequestCallback {
    public final UserCenterPresenter owner;

    public UserCenterCallback(UserCenterPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onFailed(RequestError error) {
        UserCenterPresenter.Listener listener = owner.value;
        if (listener != null) {
            listener.onUserCenterFailed(error.getMessage());
        }
    }

    @Override
    public void onSuccess(Object result) {
        JSONObject object = (JSONObject) result;
        String data = object.optString("data");
        boolean parseSuccess;
        try {
            // A missing data field gives an empty string, for which Gson returns null. The stored
            // data then keeps its earlier value, yet the result still counts as success.
            UserCenterData userCenterData = new Gson().fromJson(data, UserCenterData.class);
            if (userCenterData != null) {
                QGDataManager.userCenterData = userCenterData;
            }
            parseSuccess = true;
        } catch (Exception e) {
            Log.w("QGDataManager", "parseUserCenterData " + e.getMessage());
            parseSuccess = false;
        }
        if (parseSuccess) {
            UserCenterPresenter.Listener listener = owner.value;
            if (listener != null) {
                listener.onUserCenterSuccess();
            }
        } else {
            UserCenterPresenter.Listener listener = owner.value;
            if (listener != null) {
                // After a parse exception, the listener gets the whole response JSON as its error
                // text, not the exception message.
                String errorInfo = object.toString();
                listener.onUserCenterFailed(errorInfo);
            }
        }
    }
}
