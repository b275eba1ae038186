package com.torrora.android.sdk.report;

import android.text.TextUtils;

import com.android.billingclient.api.Purchase;
import com.appsflyer.AFInAppEventParameterName;
import com.appsflyer.AFInAppEventType;
import com.torrora.android.sdk.SDKConfig;
import com.torrora.android.sdk.SdkCore;
import com.torrora.android.sdk.absolutespermary.KochavaTracker;
import com.torrora.android.sdk.absolutespermary.AppsFlyerManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Reports a finished purchase to Kochava and AppsFlyer (the pay code also calls it as tracking.PayReporter.report).
 * AppsFlyer's purchase event is left to the server when the game set SDKConfig.serverToAppsFlyer(); the game's
 * extra purchase event (setMoreAppsFlyerPurchaseEvent) carries the same values.
 */
public final class PurchaseReporter {
    private PurchaseReporter() {
    }

    public static void reportPurchase(String amount, String gameOrderNo, String qkOrderNo, String goodsId,
                                      String goodsName, String currency, Purchase purchase) {
        // A non-numeric amount throws here, before any tracker is told; "4.99" gives 4.99.
        double price = Double.parseDouble(amount);
        KochavaTracker.INSTANCE.paySuccess(gameOrderNo, qkOrderNo, goodsId, goodsName, price, currency, purchase);
        // The same map goes to both AppsFlyer events, so they carry identical values.
        Map<String, Object> values = new HashMap<>();
        values.put(AFInAppEventParameterName.REVENUE, price);
        values.put(AFInAppEventParameterName.CURRENCY, currency);
        values.put(AFInAppEventParameterName.CONTENT_ID, goodsId);
        values.put(AFInAppEventParameterName.ORDER_ID, qkOrderNo);
        SDKConfig settings = SdkCore.getInstance().getSettings();
        // Kochava is always told; AppsFlyer's standard purchase event is sent only when the server
        // does not send it.
        if (!settings.isServerToAppsFlyer()) {
            AppsFlyerManager.get().sendEvent(AFInAppEventType.PURCHASE, values);
        }
        // Sent in addition to the standard event, not instead of it.
        if (!TextUtils.isEmpty(settings.getMoreAppsFlyerPurchaseEvent())) {
            AppsFlyerManager.get().sendEvent(settings.getMoreAppsFlyerPurchaseEvent(), values);
        }
    }
}
