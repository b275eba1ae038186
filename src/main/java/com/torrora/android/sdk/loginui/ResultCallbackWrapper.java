/*
 * Forwards request outcomes to an optional JSONObject callback, casting each success value to
 * JSONObject before passing it on.
 */
package com.torrora.android.sdk.loginui;

import com.torrora.android.sdk.network.RequestError;
import com.torrora.android.sdk.network.RequestCallback;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

/**
 * Adapts an untyped RequestCallback to one typed on JSONObject; a null target makes both outcomes
 * silent no-ops.
 */
public final class ResultCallbackWrapper implements RequestCallback {
    public final RequestCallback<JSONObject> callback;

    public ResultCallbackWrapper(RequestCallback<JSONObject> callback) {
        this.callback = callback;
    }

    @Override
    public void onFailed(RequestError error) {
        Intrinsics.checkNotNullParameter(error, "error");
        RequestCallback<JSONObject> callback = this.callback;
        if (callback == null) {
            return;
        }
        callback.onFailed(error);
    }

    @Override
    public void onSuccess(Object value) {
        // A value of any other type throws ClassCastException here, and a null one fails the
        // following check. Both happen even when no callback is set, since the null-target test
        // comes after them.
        JSONObject result = (JSONObject) value;
        Intrinsics.checkNotNullParameter(result, "result");
        RequestCallback<JSONObject> callback = this.callback;
        if (callback == null) {
            return;
        }
        callback.onSuccess(result);
    }
}
