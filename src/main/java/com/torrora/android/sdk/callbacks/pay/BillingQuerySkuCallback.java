/*
 * Handles the result of a product details query for GoogleBillingV4Activity. A matching product
 * leads to a server order through PurchaseApi, while a mismatch or a query failure ends in the
 * activity's onPayFailed. The activity's orderInfo supplies the expected goods id and is passed,
 * with roleInfo, to the order call, whose outcome goes to a PurchaseOrderCallback bound to the
 * activity's presenter.
 */
package com.torrora.android.sdk.callbacks.pay;

import com.android.billingclient.api.SkuDetails;
import com.torrora.android.sdk.bean.QGOrderInfo;
import com.torrora.android.sdk.bean.QGRoleInfo;
import com.torrora.android.sdk.billing.BillingV4Helper;
import com.torrora.android.sdk.billing.PurchaseApi;
import com.torrora.android.sdk.billing.presenter.PurchaseOrderCallback;
import com.torrora.android.sdk.billing.presenter.PurchasePresenter;
import com.torrora.android.sdk.manager.QGDataManager;
import com.torrora.android.sdk.pay.activity.GoogleBillingV4Activity;

public class BillingQuerySkuCallback implements BillingV4Helper.Callback {
    public final GoogleBillingV4Activity activity;

    public BillingQuerySkuCallback(GoogleBillingV4Activity activity) {
        this.activity = activity;
    }

    @Override // BillingV4Helper.Callback
    public void onSuccess(Object obj) {
        SkuDetails skuDetails = (SkuDetails) obj;
        // Continues only when the returned sku equals the order's goods id; for example, goods id
        // coins_100 with sku coins_500 falls through to onPayFailed.
        if (skuDetails != null && skuDetails.getSku().equals(this.activity.orderInfo.getGoodsId())) {
            PurchasePresenter presenter = (PurchasePresenter) this.activity.presenter;
            QGOrderInfo orderInfo = this.activity.orderInfo;
            QGRoleInfo roleInfo = this.activity.roleInfo;
            // Without user data no order is created; the failure goes to the presenter's view if
            // one is attached, and otherwise nothing is reported.
            if (QGDataManager.userData == null) {
                PurchasePresenter.View view = presenter.value;
                if (view != null) {
                    view.onOrderFailed("user is not logged in");
                    return;
                }
                return;
            }
            PurchaseApi.createOrder(orderInfo, roleInfo, new PurchaseOrderCallback(presenter, orderInfo));
            return;
        }
        GoogleBillingV4Activity activity = this.activity;
        activity.onPayFailed("query sku failed, check " + this.activity.orderInfo.getGoodsId() + " in google play");
    }

    @Override // BillingV4Helper.Callback
    public void onFailed(final String error) {
        // Both calls run on the UI thread, the message first and then the failure report.
        this.activity.runOnUiThread(new Runnable() {
            public void run() {
                BillingQuerySkuCallback.this.activity.showMessage(error);
                BillingQuerySkuCallback.this.activity.onPayFailed(error);
            }
        });
    }
}
