package com.torrora.android.sdk.absolutespermary;

import android.util.Log;

import com.appsflyer.AppsFlyerInAppPurchaseValidatorListener;

/**
 * Logs the result of an AppsFlyer in-app purchase validation.
 */
public class AppsFlyerValidatorListener implements AppsFlyerInAppPurchaseValidatorListener {

    /**
     * Instantiates a new Apps flyer purchase validator listener.
     */
    public AppsFlyerValidatorListener(AppsFlyerManager manager) {
    }

    /**
     * Called by the AppsFlyer SDK when validation succeeds; this listener only logs.
     */
    @Override
    public void onValidateInApp() {
        // A success is only logged. Nothing is delivered, stored or passed back to the manager.
        Log.d("QGAppsFlyerManager", "Purchase validated successfully");
    }

    @Override
    public void onValidateInAppFailure(String s) {
        // The failure reason string from AppsFlyer is logged as is, with no retry.
        Log.d("QGAppsFlyerManager", "onValidateInAppFailure called: " + s);
    }
}
