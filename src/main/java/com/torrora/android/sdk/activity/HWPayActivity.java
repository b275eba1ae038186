/*
 * Runs a web payment for the order held by OrderManager. onCreate builds a JavaScript-enabled
 * WebView, stops without a logged-in user, and asks PurchaseApi to create the server order for the
 * current order and role. The returned order number is stored on the order and, with the pay type,
 * put into the pay page URL that the WebView loads. finishWith reports cancel or failure to the
 * game's pay callback and closes; nothing here reports a paid result.
 */
package com.torrora.android.sdk.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.torrora.android.sdk.QuickGameManager;
import com.torrora.android.sdk.R;
import com.torrora.android.sdk.SdkCore;
import com.torrora.android.sdk.bean.QGOrderInfo;
import com.torrora.android.sdk.billing.OrderManager;
import com.torrora.android.sdk.billing.PurchaseApi;
import com.torrora.android.sdk.manager.QGDataManager;
import com.torrora.android.sdk.network.RequestCallback;
import com.torrora.android.sdk.network.RequestError;

import org.json.JSONObject;

/**
 * Web payment: creates the server order (logged-in user only), then shows the server's pay page for that order
 * and pay type in a WebView. Closing the page reports cancel to the game.
 */
public class HWPayActivity extends Activity {
    public static final String EXTRA_PAY_TYPE = "payType";
    public static final String PAY_PAGE_PATH = "v1/pay/webPay";
    public WebView webView;

    /**
     * The pay type travels as an intent extra and is read back in onCreate.
     */
    public static void start(Activity activity, String payType) {
        activity.startActivity(new Intent(activity, HWPayActivity.class).putExtra(EXTRA_PAY_TYPE, payType));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        // This is the same object finishWith reads again later, so the order number set below is
        // what the game's callback receives.
        QGOrderInfo orderInfo = OrderManager.getInstance().getOrderInfo();
        if (QGDataManager.userData == null) {
            finishWith(false, "user not logged in");
            return;
        }
        String payType = getIntent().getStringExtra(EXTRA_PAY_TYPE);
        PurchaseApi.createOrder(orderInfo, OrderManager.getInstance().roleInfo, new RequestCallback() {
            @Override
            public void onSuccess(Object result) {
                JSONObject data = ((JSONObject) result).optJSONObject("data");
                // A reply without a data object leaves the order number empty but still loads the
                // page.
                String orderNo = data == null ? "" : data.optString("orderNo");
                orderInfo.setQkOrderNo(orderNo);
                // appendEncodedPath adds the path as written, and a null pay type becomes an empty
                // payType query value.
                String url = Uri.parse(getString(R.string.qg_sdk_server_url)).buildUpon().appendEncodedPath(PAY_PAGE_PATH)
                        .appendQueryParameter("orderNo", orderNo).appendQueryParameter("payType", payType == null ? "" : payType)
                        .build().toString();
                Log.d("QGHWPayActivity", "load " + url);
                webView.loadUrl(url);
            }

            @Override
            public void onFailed(RequestError error) {
                finishWith(false, error.getMessage());
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back first walks the WebView's history; only on its first page does it cancel the
        // payment.
        if (webView.canGoBack()) {
            webView.goBack();
            return;
        }
        finishWith(true, "cancel");
    }

    /**
     * If order creation failed, the order number reported here is whatever the order held before,
     * possibly null.
     */
    private void finishWith(boolean cancel, String message) {
        QGOrderInfo orderInfo = OrderManager.getInstance().getOrderInfo();
        QuickGameManager.QGPaymentCallback callback = SdkCore.INSTANCE.getPayCallback();
        // Without a registered pay callback, the screen just closes and the game hears nothing.
        if (callback != null) {
            if (cancel) {
                callback.onPayCancel(orderInfo.getProductOrderId(), orderInfo.getQkOrderNo(), message);
            } else {
                callback.onPayFailed(orderInfo.getProductOrderId(), orderInfo.getQkOrderNo(), message);
            }
        }
        finish();
    }
}
