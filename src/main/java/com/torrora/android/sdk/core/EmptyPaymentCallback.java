package com.torrora.android.sdk.core;

import com.torrora.android.sdk.QuickGameManager;

/**
 * Payment callback whose methods all do nothing, for use when no real callback is set.
 */
public final class EmptyPaymentCallback implements QuickGameManager.QGPaymentCallback {
    @Override
    public void onPayCancel(String str, String str2, String str3) {
    }

    @Override
    public void onPayFailed(String str, String str2, String str3) {
    }

    @Override
    public void onPaySuccess(String str, String str2, String str3, String str4) {
    }
}
