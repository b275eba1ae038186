package com.torrora.android.sdk.core;

import android.util.Log;

import com.torrora.android.sdk.QuickGameManager;

/** The customer-service entry used when the game set none: only logs. */
public final class CustomerServiceFallback implements QuickGameManager.CustomerServiceCallback {
    public static final CustomerServiceFallback DEFAULT = new CustomerServiceFallback();

    @Override
    public void onCustomerServiceClicked() {
        Log.w("QGUserCenterAct", "no CustomerServiceCallback set");
    }
}
