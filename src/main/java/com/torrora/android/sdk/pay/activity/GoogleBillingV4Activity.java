/*
 * Drives one purchase through callbacks. onCreate either finishes an owned purchase or starts the
 * sku query. Later steps come back through onOrderCreated, onVerifySuccess and the failure
 * methods, and BillingListener carries the Play flow result. Along the way they share orderInfo,
 * the payType sent with verification, and canCancel. Ending paths go through closeActivity, and
 * failures and cancels are also told to the game's pay callback.
 */
package com.torrora.android.sdk.pay.activity;

import android.os.Bundle;
import android.util.Log;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.torrora.android.sdk.QuickGameManager;
import com.torrora.android.sdk.R;
import com.torrora.android.sdk.SdkCore;
import com.torrora.android.sdk.bean.QGOrderInfo;
import com.torrora.android.sdk.bean.QGRoleInfo;
import com.torrora.android.sdk.billing.BillingV4Helper;
import com.torrora.android.sdk.billing.OrderManager;
import com.torrora.android.sdk.billing.presenter.PurchasePresenter;
import com.torrora.android.sdk.callbacks.pay.BillingQuerySkuCallback;
import com.torrora.android.sdk.callbacks.pay.OrderSuccessNotifier;
import com.torrora.android.sdk.contract.PayActivityContract;
import com.torrora.android.sdk.http.bean.UserData;
import com.torrora.android.sdk.manager.InitManager;
import com.torrora.android.sdk.manager.QGDataManager;
import com.torrora.android.sdk.mvp.MvpBaseActivity;
import com.torrora.android.sdk.network.RequestError;
import com.torrora.android.sdk.organizehellotower.ValueHolder;

import java.util.List;

/**
 * Google Play purchase with the SkuDetails API, for devices whose Play Store lacks product details support
 * (GoogleBillingV5Activity opens it). Owned purchase of the same goods first; else sku query, server order
 * (logged-in user), purchase flow tied to uid and order number, server verification, consume / acknowledge,
 * onPaySuccess.
 */
public final class GoogleBillingV4Activity extends MvpBaseActivity implements PurchasePresenter.View, PayActivityContract.View {
    private static final String TAG = "QGGoogleBillingV4Act";
    public QGOrderInfo orderInfo;
    public QGRoleInfo roleInfo;
    /**
     * False only for subscription goods; it decides consume versus acknowledge and which purchases
     * are queried.
     */
    public boolean inApp = true;
    /**
     * Sent with every server verification. onCreate sets it from the sku type, or to the
     * single-player value.
     */
    public String payType = "SIGNATURE-V3";
    /**
     * Cleared once a server order exists, so onCancel is ignored until the Play flow itself
     * reports a user cancel.
     */
    public boolean canCancel = true;

    @Override
    public ValueHolder<?> createPresenter() {
        return new PurchasePresenter(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qg_activity_main);
        // The progress dialog stays up until closeActivity hides it.
        showProgressDialog("");
        orderInfo = OrderManager.getInstance().getOrderInfo();
        roleInfo = OrderManager.getInstance().roleInfo;
        inApp = !"subs".equals(orderInfo.getSkuType());
        payType = inApp ? "SIGNATURE-V3" : "SUBSCRIPTIONS-V3";
        // Single-player mode overrides both the in-app and the subscription type.
        if (InitManager.initData.singlePlayer) {
            payType = "SINGLEPLAYERGAME-V3";
        }
        // Installed before any flow starts, so the Play purchase result reaches this activity's
        // presenter and payType.
        BillingV4Helper.purchasesListener = new BillingListener(this);
        BillingV4Helper.queryPurchases(this, inApp, new BillingV4Helper.Callback<List<Purchase>>() {
            @Override
            public void onSuccess(List<Purchase> purchases) {
                for (Purchase purchase : purchases) {
                    // Purchase state 1 is PURCHASED. An in-app item still owned was never
                    // consumed, so it is verified again; a subscription is verified only if not
                    // yet acknowledged. Only the first product id of each purchase is compared.
                    if (purchase.getProducts().get(0).equals(orderInfo.getGoodsId()) && purchase.getPurchaseState() == 1
                            && (inApp || !purchase.isAcknowledged())) {
                        ((PurchasePresenter) presenter).verifyGooglePurchase(purchase, payType);
                        return;
                    }
                }
                // No owned purchase matched, so the store details are queried; the next step
                // continues in BillingQuerySkuCallback.
                BillingV4Helper.querySkuDetails(GoogleBillingV4Activity.this, orderInfo.getGoodsId(), inApp, new BillingQuerySkuCallback(GoogleBillingV4Activity.this));
            }

            @Override
            public void onFailed(String error) {
                onPayFailed(error);
            }
        });
    }

    @Override
    public void onOrderCreated(String goodsId, String orderNo) {
        // The order number is stored on orderInfo and in OrderManager before the flow starts, so
        // failure reports carry it.
        orderInfo.setQkOrderNo(orderNo);
        OrderManager.getInstance().setOrderId(orderNo);
        canCancel = false;
        UserData userData = QGDataManager.userData;
        SkuDetails skuDetails = BillingV4Helper.skuDetailsMap.get(goodsId);
        // Uses the SkuDetails cached under this goods id, and an empty uid when no user is logged
        // in. A response code other than 0 (OK) means no Play screen opened, so the purchase fails
        // here.
        BillingResult result = BillingV4Helper.launchBillingFlow(this, skuDetails, userData == null ? "" : userData.getUid(), orderNo);
        if (result.getResponseCode() != 0) {
            onPayFailed("launchBillingFlow failed: code " + result.getResponseCode() + ", debugMsg " + result.getDebugMessage());
        }
    }

    @Override
    public void onOrderFailed(String message) {
        showMessage(message);
        onPayFailed(message);
    }

    @Override
    public void onVerifySuccess(Purchase purchase) {
        BillingV4Helper.Callback<Boolean> done = new BillingV4Helper.Callback<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {
                // The order number is read back from the purchase's account identifiers. It may
                // belong to an earlier order when an owned purchase was being finished.
                String orderNo = purchase.getAccountIdentifiers() == null ? null : purchase.getAccountIdentifiers().getObfuscatedProfileId();
                QGOrderInfo owned = OrderManager.getInstance().findOrderInfo(orderNo);
                if (owned != null) {
                    // orderInfo is swapped for the matching stored order, so later steps use that
                    // purchase's order; when none matches, the current one stays.
                    orderInfo = owned;
                }
                OrderManager.getInstance().removeOrder(orderNo);
                if (!InitManager.initData.singlePlayer) {
                    // Single-player games get no success notice here. The notifier runs on the UI
                    // thread with the shared BillingListener.
                    runOnUiThread(new OrderSuccessNotifier((BillingListener) BillingV4Helper.purchasesListener));
                }
                closeActivity();
            }

            @Override
            public void onFailed(String error) {
                onPayFailed(error);
            }
        };
        // Consumed in-app goods can be bought again; subscriptions are only acknowledged.
        if (inApp) {
            BillingV4Helper.consumePurchase(purchase, done);
        } else {
            BillingV4Helper.acknowledgePurchase(purchase, done);
        }
    }

    @Override
    public void onVerifyFailed(Purchase purchase, RequestError error) {
        showMessage(error.getMessage());
        onPayFailed(error.getMessage());
    }

    public void showMessage(String message) {
        showToast(message);
    }

    public void onPayFailed(String message) {
        Log.d(TAG, "onPayFailed: " + message);
        QuickGameManager.QGPaymentCallback payCallback = SdkCore.INSTANCE.getPayCallback();
        if (payCallback != null) {
            // Without a registered pay callback, the failure is only logged before closing.
            payCallback.onPayFailed(orderInfo.getProductOrderId(), orderInfo.getQkOrderNo(), message);
        }
        closeActivity();
    }

    @Override
    public void onCancel() {
        // When cancelling is not allowed, the call does nothing and the activity stays open.
        if (canCancel) {
            QuickGameManager.QGPaymentCallback payCallback = SdkCore.INSTANCE.getPayCallback();
            if (payCallback != null) {
                payCallback.onPayCancel(orderInfo.getProductOrderId(), orderInfo.getQkOrderNo(), "cancel");
            }
            closeActivity();
        }
    }

    public void closeActivity() {
        hideProgressDialog();
        finish();
    }

    /** The result of the launched flow: a purchased item goes to server verification. */
    public static final class BillingListener implements PurchasesUpdatedListener {
        public final GoogleBillingV4Activity activity;

        BillingListener(GoogleBillingV4Activity activity) {
            this.activity = activity;
        }

        @Override
        public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
            // Code 0 is OK, and only the first purchase of the list is looked at.
            if (billingResult.getResponseCode() == 0 && list != null && !list.isEmpty()) {
                Purchase purchase = list.get(0);
                // State 1 is PURCHASED; anything else, such as a pending payment, ends the
                // purchase as failed.
                if (purchase.getPurchaseState() == 1) {
                    ((PurchasePresenter) activity.presenter).verifyGooglePurchase(purchase, activity.payType);
                } else {
                    activity.onPayFailed("purchase is pending");
                }
            } else if (billingResult.getResponseCode() == 1) {
                // Code 1 is a user cancel. canCancel is set back first because onOrderCreated
                // cleared it, otherwise onCancel would do nothing.
                activity.canCancel = true;
                activity.onCancel();
            } else {
                activity.onPayFailed("purchase failed, code " + billingResult.getResponseCode() + ", " + billingResult.getDebugMessage());
            }
        }
    }
}
