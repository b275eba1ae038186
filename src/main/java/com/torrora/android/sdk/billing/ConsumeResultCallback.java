/*
 * Handles the outcome of consuming or acknowledging a Google Play purchase, as a Kotlin
 * two-argument function that takes a success flag and an error message. On success it looks up the
 * SDK order by id in OrderManager. A known order is reported with its own amount, ids and
 * currency, passed to the game's payment callback and then removed. An unknown order is reported
 * as a history order, and a failure is only logged.
 */
package com.torrora.android.sdk.billing;

import android.util.Log;

import com.android.billingclient.api.Purchase;
import com.torrora.android.sdk.bean.QGOrderInfo;
import com.torrora.android.sdk.QuickGameManager;
import com.torrora.android.sdk.SdkCore;
import com.torrora.android.sdk.report.PurchaseReporter;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ConsumeResultCallback extends Lambda implements Function2 {
    public final String orderId;
    public final Purchase purchase;

    /**
     * The error string must be non-null even on success, because the null check runs before the
     * flag is tested.
     */
    public final void onConsumeResult(boolean success, String error) {
        Intrinsics.checkNotNullParameter(error, "error");
        if (success) {
            String orderId = this.orderId;
            Purchase purchase = this.purchase;
            QGOrderInfo orderInfo = OrderManager.getInstance().findOrderInfo(orderId);
            if (orderInfo != null) {
                PurchaseReporter.reportPurchase(String.valueOf(orderInfo.getAmount()), orderInfo.getProductOrderId(), orderId, orderInfo.getGoodsId(), orderInfo.getOrderSubject(), orderInfo.getSuggestCurrency(), purchase);
                QuickGameManager.QGPaymentCallback payCallback = SdkCore.INSTANCE.getPayCallback();
                if (payCallback != null) {
                    String productOrderId = orderInfo.getProductOrderId();
                    Intrinsics.checkNotNullExpressionValue(productOrderId, "orderInfo.productOrderId");
                    String qkOrderNo = orderInfo.getQkOrderNo();
                    Intrinsics.checkNotNullExpressionValue(qkOrderNo, "orderInfo.qkOrderNo");
                    String goodsId = orderInfo.getGoodsId();
                    Intrinsics.checkNotNullExpressionValue(goodsId, "orderInfo.goodsId");
                    String extrasParams = orderInfo.getExtrasParams();
                    Intrinsics.checkNotNullExpressionValue(extrasParams, "orderInfo.extrasParams");
                    payCallback.onPaySuccess(productOrderId, qkOrderNo, goodsId, extrasParams);
                }
                // Removal comes after reporting and the payment callback, so an exception thrown
                // by either leaves the order stored in OrderManager.
                OrderManager.getInstance().removeOrder(orderId);
            } else {
                // Without a stored order there is no price or currency, so the fixed values "1"
                // and "USD" and the purchase's first product id are reported. This throws if the
                // purchase lists no products.
                PurchaseReporter.reportPurchase("1", "", orderId, (String) purchase.getProducts().get(0), "historyOrder", "USD", null);
            }
        } else {
            Log.w("QGBillingV5Helper", Intrinsics.stringPlus("consumeOrAckPurchase ", (Object) error));
        }
    }

    public ConsumeResultCallback(String orderId, Purchase purchase) {
        super(2);
        this.orderId = orderId;
        this.purchase = purchase;
    }

    @Override
    public Object invoke(Object success, Object error) {
        // Unboxes the arguments, so a null success flag throws here.
        onConsumeResult(((Boolean) success).booleanValue(), (String) error);
        return Unit.INSTANCE;
    }
}
