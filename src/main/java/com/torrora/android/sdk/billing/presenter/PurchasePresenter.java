/*
 * Verifies a Play Billing purchase with the server through PurchaseApi and reports the result to
 * the bound View. Unlike a presenter that stores its signature type, here the caller supplies it
 * on each call, so different purchases can be checked with different types. The anonymous callback
 * logs failures, logs any server message on success, and calls the view only while it is still
 * set.
 */
package com.torrora.android.sdk.billing.presenter;

import android.util.Log;

import com.android.billingclient.api.Purchase;
import com.torrora.android.sdk.billing.PurchaseApi;
import com.torrora.android.sdk.network.RequestCallback;
import com.torrora.android.sdk.network.RequestError;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class PurchasePresenter extends com.torrora.android.sdk.organizehellotower.ValueHolder<PurchasePresenter.View> {
    public interface View {
        void onVerifyFailed(Purchase purchase, RequestError error);

        void onVerifySuccess(Purchase purchase);

        void onOrderFailed(String message);

        void onOrderCreated(String goodsId, String orderNo);
    }

    public PurchasePresenter(View view) {
        super(view);
        // The check comes after super() as Java requires; a null view still throws.
        Intrinsics.checkNotNullParameter(view, "view");
    }

    public final void verifyGooglePurchase(final Purchase purchase, String signatureType) {
        Intrinsics.checkNotNullParameter(purchase, "purchase");
        // A null signature type throws, and the error names it "signature", not signatureType.
        Intrinsics.checkNotNullParameter(signatureType, "signature");
        PurchaseApi.verifyPurchase(purchase, signatureType, new RequestCallback() {
            @Override
            public void onFailed(RequestError error) {
                Intrinsics.checkNotNullParameter(error, "error");
                Log.e("QGBillingV5Presenter", Intrinsics.stringPlus("verify purchase failed ", error));
                View view = PurchasePresenter.this.value;
                if (view != null) {
                    // The failed purchase is passed back with the error, so the view can tell
                    // which item failed.
                    view.onVerifyFailed(purchase, error);
                }
            }

            @Override
            public void onSuccess(Object o) {
                JSONObject object = (JSONObject) o;
                Intrinsics.checkNotNullParameter(object, "result");
                JSONObject data = object.optJSONObject("data");
                // The view's success call does not depend on this; a reply with no data object
                // still succeeds.
                if (data != null) {
                    Log.d("QGBillingV5Presenter", Intrinsics.stringPlus("verify purchase message ", data.optString("message")));
                }
                View view = PurchasePresenter.this.value;
                if (view != null) {
                    view.onVerifySuccess(purchase);
                }
            }
        });
    }
}
