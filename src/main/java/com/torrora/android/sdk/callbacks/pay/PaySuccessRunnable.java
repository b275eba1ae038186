package com.torrora.android.sdk.callbacks.pay;

import com.torrora.android.sdk.bean.QGOrderInfo;
import com.torrora.android.sdk.QuickGameManager;
import com.torrora.android.sdk.SdkCore;
import com.torrora.android.sdk.billing.OrderManager;

/**
 * Stateless, so one shared INSTANCE serves every post. Reads the order from OrderManager when it
 * runs, so it reports whatever order is current at that moment.
 */
public final class PaySuccessRunnable implements Runnable {
    public static final PaySuccessRunnable INSTANCE = new PaySuccessRunnable();

    @Override // java.lang.Runnable
    public final void run() {
        QGOrderInfo orderInfo = OrderManager.getInstance().getOrderInfo();
        QuickGameManager.QGPaymentCallback payCallback = SdkCore.INSTANCE.getPayCallback();
        String productOrderId = orderInfo.getProductOrderId();
        String qkOrderNo = orderInfo.getQkOrderNo();
        String goodsId = orderInfo.getGoodsId();
        String extrasParams = orderInfo.getExtrasParams();
        // The argument order is product order id, qk order number, goods id, extras; swapping them
        // would misreport the order to the game.
        payCallback.onPaySuccess(productOrderId, qkOrderNo, goodsId, extrasParams);
    }
}
