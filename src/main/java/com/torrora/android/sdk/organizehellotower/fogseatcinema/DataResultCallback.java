/*
 * Adapts a network RequestCallback to a DataPresenter. On success it passes the reply's "data"
 * string to onResultReceived, and on failure the RequestError message to onResultFailed, each only
 * when the presenter currently holds a listener.
 */
package com.torrora.android.sdk.organizehellotower.fogseatcinema;

import com.torrora.android.sdk.network.RequestError;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class DataResultCallback implements com.torrora.android.sdk.network.RequestCallback {

    public final DataPresenter presenter;

    public DataResultCallback(DataPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object result) {
        JSONObject object = (JSONObject) result;
        Intrinsics.checkNotNullParameter(object, "result");
        DataPresenter.Listener view = this.presenter.value;
        if (view != null) {
            // optString returns a non-null string even when "data" is absent, so the listener is
            // never handed null here. For example, a reply of {"data":"abc"} delivers "abc".
            String data = object.optString("data");
            Intrinsics.checkNotNullExpressionValue(data, "result.optString(\"data\")");
            view.onResultReceived(data);
        }
    }

    @Override
    public void onFailed(RequestError error) {
        Intrinsics.checkNotNullParameter(error, "error");
        DataPresenter.Listener view = this.presenter.value;
        if (view != null) {
            view.onResultFailed(error.getMessage());
        }
    }
}
