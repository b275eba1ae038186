/*
 * Carries out a OneStore purchase for the order currently held by OrderManager. onCreate chooses
 * the purchase type, "auto" for subscription SKUs and "inapp" otherwise, and creates the OneStore
 * manager. When the manager reports owned purchases, an unfinished purchase of the same goods is
 * resumed; otherwise a server order is created, and its number is fed into the purchase flow.
 * Purchases are checked by the server, consumed unless they are subscriptions, and reported to the
 * game's payment callback. The success, cancel and failure paths each finish the activity, and the
 * manager's connection is ended in onDestroy.
 */
package com.torrora.android.sdk.activity;

import android.os.Bundle;
import android.util.Log;

import com.android.billingclient.api.Purchase;
import com.gaa.sdk.iap.IapResult;
import com.gaa.sdk.iap.PurchaseData;
import com.torrora.android.sdk.QuickGameManager;
import com.torrora.android.sdk.SdkCore;
import com.torrora.android.sdk.bean.QGOrderInfo;
import com.torrora.android.sdk.billing.OneStorePurchaseManager;
import com.torrora.android.sdk.billing.OrderManager;
import com.torrora.android.sdk.billing.PurchaseApi;
import com.torrora.android.sdk.billing.presenter.PurchaseOrderCallback;
import com.torrora.android.sdk.billing.presenter.PurchasePresenter;
import com.torrora.android.sdk.manager.QGDataManager;
import com.torrora.android.sdk.mvp.MvpBaseActivity;
import com.torrora.android.sdk.network.RequestCallback;
import com.torrora.android.sdk.network.RequestError;
import com.torrora.android.sdk.organizehellotower.ValueHolder;

import java.util.List;

public final class Pay129Activity extends MvpBaseActivity implements OneStorePurchaseManager.OneStorePurchaseListener, PurchasePresenter.View {

    /**
     * Created in onCreate, then used to launch the flow and to consume, and closed in onDestroy.
     */
    public OneStorePurchaseManager oneStorePurchaseManager;
    /**
     * Besides being passed to the purchase flow, this value decides whether verifyPurchase skips
     * consumption.
     */
    public String purchaseType = "inapp";

    @Override
    public ValueHolder createPresenter() {
        return new PurchasePresenter(Pay129Activity.this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String skuType = OrderManager.getInstance().getOrderInfo().getSkuType();
        // Calling equals on the literal only after the null check means a missing SKU type keeps
        // "inapp".
        if (skuType != null && skuType.equals("subs")) {
            purchaseType = "auto";
        }

        String goodsId = OrderManager.getInstance().getOrderInfo().getGoodsId();
        String orderId = OrderManager.getInstance().getOrderInfo().getProductOrderId();
        // The activity serves as both the context and the listener for the manager's callbacks.
        oneStorePurchaseManager = new OneStorePurchaseManager(this, this);
        showLoading("");
    }

    /**
     * An owned, unconsumed purchase of the same goods is completed first; otherwise a server order is created
     * (only for a logged-in user) and the purchase flow starts.
     */
    @Override
    public void onOwnedPurchases(IapResult iapResult, List<PurchaseData> purchases) {
        QGOrderInfo orderInfo = OrderManager.getInstance().getOrderInfo();
        // A non-zero response code or a null list skips the search and goes straight to creating a
        // new order.
        if (iapResult.getResponseCode() == 0 && purchases != null) {
            for (PurchaseData purchase : purchases) {
                // The first owned purchase that matches the goods ID with state 0 is resumed, and
                // the method returns, so at most one purchase is handled and no new order is
                // created.
                if (purchase.getProductId().equals(orderInfo.getGoodsId()) && purchase.getPurchaseState() == 0) {
                    verifyPurchase(purchase);
                    return;
                }
            }
        }
        // Without user data, the order fails before any server request is made.
        if (QGDataManager.userData == null) {
            onOrderFailed("user not logged in");
            return;
        }
        PurchaseApi.createOrder(orderInfo, OrderManager.getInstance().roleInfo, new PurchaseOrderCallback((PurchasePresenter) presenter, orderInfo));
    }

    @Override
    public void onOrderCreated(String goodsId, String orderNo) {
        // The order number is stored before the flow starts so that cancel and failure reports can
        // give it as qkOrderNo; deliver later reads it back from the purchase's developer payload.
        OrderManager.getInstance().getOrderInfo().setQkOrderNo(orderNo);
        OrderManager.getInstance().setOrderId(orderNo);
        oneStorePurchaseManager.launchPurchaseFlow(this, goodsId, purchaseType, orderNo);
    }

    @Override
    public void onOrderFailed(String message) {
        finishForError(message);
    }

    @Override
    public void onPurchasesUpdated(IapResult iapResult, List<PurchaseData> purchases) {
        // Only the first purchase in the list is looked at; a state other than 0 is reported as a
        // failure.
        if (iapResult.getResponseCode() == 0 && purchases != null && !purchases.isEmpty()) {
            PurchaseData purchase = purchases.get(0);
            if (purchase.getPurchaseState() == 0) {
                verifyPurchase(purchase);
            } else {
                finishForError("purchase state " + purchase.getPurchaseState());
            }
        } else if (iapResult.getResponseCode() == 1) {
            QGOrderInfo orderInfo = OrderManager.getInstance().getOrderInfo();
            QuickGameManager.QGPaymentCallback callback = SdkCore.INSTANCE.getPayCallback();
            if (callback != null) {
                callback.onPayCancel(orderInfo.getProductOrderId(), orderInfo.getQkOrderNo(), "cancel");
            }
            finish();
        } else {
            // Any other code ends here, and so does code 0 with a null or empty list, reporting
            // the code and message.
            finishForError("purchase failed, code " + iapResult.getResponseCode() + ", " + iapResult.getMessage());
        }
    }

    /** Server verification (tied to the order of the payload and the user), then consume, then onPaySuccess. */
    private void verifyPurchase(PurchaseData purchase) {
        PurchaseApi.verifyOneStorePurchase(purchase, new RequestCallback() {
            @Override
            public void onSuccess(Object result) {
                // Subscriptions are delivered right after verification, without consumption.
                if ("auto".equals(purchaseType)) {
                    deliver(purchase);
                    return;
                }
                // Consumption happens only after the server accepts the purchase; a non-zero
                // consume code is still reported as a failure.
                oneStorePurchaseManager.consume(purchase, (consumeResult, data) -> {
                    if (consumeResult.getResponseCode() == 0) {
                        deliver(purchase);
                    } else {
                        finishForError("consume failed, code " + consumeResult.getResponseCode());
                    }
                });
            }

            @Override
            public void onFailed(RequestError error) {
                showToast(error.getMessage());
                finishForError(error.getMessage());
            }
        });
    }

    private void deliver(PurchaseData purchase) {
        // The developer payload is treated as the order number; if OrderManager has no order under
        // it, such as for a resumed purchase, the current order's details are reported instead.
        String orderNo = purchase.getDeveloperPayload();
        QGOrderInfo orderInfo = OrderManager.getInstance().findOrderInfo(orderNo);
        if (orderInfo == null) {
            orderInfo = OrderManager.getInstance().getOrderInfo();
        }
        Log.d("QGPay129Activity", "pay success " + orderNo);
        // The order is removed before the game's callback runs, and the callback receives the
        // payload number as the order number.
        OrderManager.getInstance().removeOrder(orderNo);
        QuickGameManager.QGPaymentCallback callback = SdkCore.INSTANCE.getPayCallback();
        if (callback != null) {
            callback.onPaySuccess(orderInfo.getProductOrderId(), orderNo, orderInfo.getGoodsId(), orderInfo.getExtrasParams());
        }
        finish();
    }

    /**
     * Failures always report the current OrderManager order, whatever purchase triggered them.
     */
    private void finishForError(String message) {
        Log.d("QGPay129Activity", "pay failed: " + message);
        QGOrderInfo orderInfo = OrderManager.getInstance().getOrderInfo();
        QuickGameManager.QGPaymentCallback callback = SdkCore.INSTANCE.getPayCallback();
        if (callback != null) {
            callback.onPayFailed(orderInfo.getProductOrderId(), orderInfo.getQkOrderNo(), message);
        }
        finish();
    }

    /** Google purchases only; OneStore purchases are verified in verifyPurchase. */
    @Override
    public void onVerifySuccess(Purchase purchase) {
    }

    @Override
    public void onVerifyFailed(Purchase purchase, RequestError error) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the OneStore connection that was created in onCreate.
        oneStorePurchaseManager.endConnection();
    }
}
