package com.torrora.android.sdk.activity;

import android.os.Bundle;

import com.torrora.android.sdk.mvp.MvpBaseActivity;
import com.torrora.android.sdk.pay.OneStorePurchaseManager;
import com.torrora.android.sdk.pay.PayManager;
import com.torrora.android.sdk.organizehellotower.ValueHolder;
import com.torrora.android.sdk.purchase.PurchasePresenter;

/**
 * One Store purchase screen. This activity is both the purchase listener and the presenter's view.
 */
public final class Pay129Activity extends MvpBaseActivity implements OneStorePurchaseManager.PurchaseListener, PurchasePresenter.PurchaseView {

    public OneStorePurchaseManager oneStorePurchaseManager;
    public String purchaseType = "inapp";

    @Override
    public ValueHolder createPresenter() {
        return new PurchasePresenter(Pay129Activity.this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String skuType = PayManager.getInstance().getOrderInfo().getSkuType();
        // Only a "subs" SKU type switches to "auto"; null or any other type keeps "inapp".
        if (skuType != null && skuType.equals("subs")) {
            purchaseType = "auto";
        }

        String goodsId = PayManager.getInstance().getOrderInfo().getGoodsId();
        String orderId = PayManager.getInstance().getOrderInfo().getProductOrderId();
        oneStorePurchaseManager = new OneStorePurchaseManager(this, this);
        showLoading("");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the manager built in onCreate when the screen goes away.
        oneStorePurchaseManager.release();
    }
}
