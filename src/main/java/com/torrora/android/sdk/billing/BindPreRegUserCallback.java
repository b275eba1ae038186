/*
 * Handles the server reply to the pre-registration user binding request that
 * PreRegPurchaseCallback sends. On success it clears the "preRegistration" flag in private shared
 * preferences and notifies the registered Google pre-registration listener. On failure it only
 * logs the error.
 */
package com.torrora.android.sdk.billing;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.torrora.android.sdk.core.CallbackRegistry;
import com.torrora.android.sdk.SdkCore;
import com.torrora.android.sdk.listener.GooglePreRegisterListener;
import com.torrora.android.sdk.network.RequestCallback;
import com.torrora.android.sdk.network.RequestError;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class BindPreRegUserCallback implements RequestCallback {
    @Override
    public void onSuccess(Object obj) {
        JSONObject result = (JSONObject) obj;
        Context context = SdkCore.INSTANCE.getAppContext();
        // Without an app context nothing is written and the listener is not told, so the flag
        // stays true.
        if (context != null) {
            SharedPreferences.Editor edit = context.getSharedPreferences("preRegistration", Context.MODE_PRIVATE).edit();
            edit.putBoolean("preRegistration", false);
            // apply() writes to disk asynchronously, while the in-memory preference value changes
            // at once.
            edit.apply();
            GooglePreRegisterListener googlePreRegisterListener = CallbackRegistry.googlePreRegisterListener;
            if (googlePreRegisterListener != null) {
                googlePreRegisterListener.onCheckSuccess();
            }
        }
    }

    @Override
    public void onFailed(RequestError error) {
        Intrinsics.checkNotNullParameter(error, "error");
        Log.e("QGBillingV5Helper", Intrinsics.stringPlus("bindPreRegUser error ", (Object) error));
    }
}
