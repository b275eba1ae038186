/*
 * Connects the shared billing client and reports, through a one-argument callback, whether a
 * billing feature is supported. After a successful setup it queries isFeatureSupported with the
 * given feature string. It passes TRUE only for response code 0 and FALSE for any other code, and
 * a failed setup also yields FALSE. A disconnect restarts the connection with this listener, so
 * the check repeats.
 */
package com.torrora.android.sdk.billing;

import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ProductDetailsSupportListener implements BillingClientStateListener {
    public final Function1 callback;

    public ProductDetailsSupportListener(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        Intrinsics.checkNotNullParameter(billingResult, "result");
        Log.d("QGBillingV5Helper", Intrinsics.stringPlus("billingClient conn result ", (Object) Integer.valueOf(billingResult.getResponseCode())));
        if (billingResult.getResponseCode() == 0) {
            BillingClient billingClient = BillingV5Helper.billingClient;
            // If the static client is null, or the support result is null, the callback is never
            // invoked.
            if (billingClient != null) {
                BillingResult isFeatureSupported = billingClient.isFeatureSupported("fff");
                if (isFeatureSupported != null) {
                    if (isFeatureSupported.getResponseCode() == 0) {
                        this.callback.invoke(Boolean.TRUE);
                    } else {
                        this.callback.invoke(Boolean.FALSE);
                    }
                }
            }
            return;
        }
        Intrinsics.stringPlus("billingClient connect fail, code ", (Object) Integer.valueOf(billingResult.getResponseCode()));
        this.callback.invoke(Boolean.FALSE);
    }

    @Override
    public void onBillingServiceDisconnected() {
        Log.w("QGBillingV5Helper", "billingClient disconnect");
        BillingClient billingClient = BillingV5Helper.billingClient;
        if (billingClient != null) {
            billingClient.startConnection(this);
        }
    }
}
