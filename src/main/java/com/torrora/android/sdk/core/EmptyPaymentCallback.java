/*
 * Payment callback whose cancel, failure and success methods have empty bodies. Each one ignores
 * its order numbers, goods id, extras or message and returns at once.
 */
package com.torrora.android.sdk.core;

import com.torrora.android.sdk.QuickGameManager;

public final class EmptyPaymentCallback implements QuickGameManager.QGPaymentCallback {
    @Override
    public void onPayCancel(String productOrderId, String qkOrderNo, String errorMessage) {
    }

    @Override
    public void onPayFailed(String productOrderId, String qkOrderNo, String errorMessage) {
    }

    @Override
    public void onPaySuccess(String productOrderId, String qkOrderNo, String goodsId, String extrasParams) {
    }
}
