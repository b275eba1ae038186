/*
 * Fetches Play store product details for goods ids by connecting the shared billing client with a
 * SkuQueryConnectionListener. That listener receives the ids and a callback that forwards its list
 * to the caller's listener.
 */
package com.torrora.android.sdk.pay;

import android.content.Context;

import com.android.billingclient.api.BillingClient;
import com.torrora.android.sdk.SdkCore;
import com.torrora.android.sdk.billing.BillingV5Helper;
import com.torrora.android.sdk.billing.SkuQueryConnectionListener;
import com.torrora.android.sdk.listener.QueryGoogleSkuListener;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.collections.EmptyList;

import kotlin.jvm.functions.Function3;

/** Looks up the Google Play product details (store prices) of a list of goods ids. */
public final class GooglePayHelper {
    public static final GooglePayHelper INSTANCE = new GooglePayHelper();

    private GooglePayHelper() {
    }

    public void getDetailsList(ArrayList<String> goodsIds, QueryGoogleSkuListener listener) {
        Context context = SdkCore.INSTANCE.getAppContext();
        // Without an app context no client can be built, so the listener gets an empty list at
        // once.
        if (context == null) {
            listener.onResult(EmptyList.INSTANCE);
            return;
        }
        if (BillingV5Helper.billingClient == null) {
            // The client is created only once and stored on BillingV5Helper, so later calls reuse
            // the same client and its purchase listener.
            BillingV5Helper.billingClient = BillingClient.newBuilder(context).setListener(BillingV5Helper.INSTANCE).enablePendingPurchases().build();
        }
        Function3<Boolean, java.util.List<?>, String, Unit> callback = (ok, list, error) -> {
            // The success flag and error text are not forwarded; the listener only sees the list.
            listener.onResult(list);
            return Unit.INSTANCE;
        };
        BillingV5Helper.billingClient.startConnection(new SkuQueryConnectionListener(callback, goodsIds));
    }
}
