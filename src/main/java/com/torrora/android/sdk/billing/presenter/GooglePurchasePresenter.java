/*
 * Verifies a Play Billing purchase with the server through PurchaseApi and reports the outcome to
 * the bound View. The signature type sent is held in a mutable field that starts as "SIGNATURE-V3"
 * and is read when verifyGooglePurchase runs, so a change must come before the call. Both outcomes
 * reach the view only if it is still set, and each passes back the same Purchase that was given.
 */
package com.torrora.android.sdk.billing.presenter;

import android.util.Log;

import com.android.billingclient.api.Purchase;
import com.torrora.android.sdk.billing.PurchaseApi;
import com.torrora.android.sdk.network.RequestCallback;
import com.torrora.android.sdk.network.RequestError;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class GooglePurchasePresenter extends com.torrora.android.sdk.organizehellotower.ValueHolder<GooglePurchasePresenter.View> {
    /**
     * Changing this affects only requests started afterwards; one already sent keeps its type.
     */
    public String signatureType = "SIGNATURE-V3";

    public interface View {
        void onVerifyFailed(Purchase purchase, RequestError error);

        void onVerifySuccess(Purchase purchase);

        void onOrderFailed(String message);

        void onOrderCreated(String goodsId, String orderNo);
    }

    public GooglePurchasePresenter(View view) {
        super(view);
        // Java requires super() first, so the null check follows it, and a null view still throws.
        Intrinsics.checkNotNullParameter(view, "view");
    }

    /**
     * purchase is final so the anonymous callback can hand it back to the view.
     */
    public final void verifyGooglePurchase(final Purchase purchase) {
        Intrinsics.checkNotNullParameter(purchase, "purchase");
        PurchaseApi.verifyPurchase(purchase, this.signatureType, new RequestCallback() {
            @Override
            public void onFailed(RequestError error) {
                Intrinsics.checkNotNullParameter(error, "error");
                Log.e("QGBillingV5Presenter", Intrinsics.stringPlus("verify purchase failed ", error));
                View view = GooglePurchasePresenter.this.value;
                if (view != null) {
                    view.onVerifyFailed(purchase, error);
                }
            }

            @Override
            public void onSuccess(Object o) {
                JSONObject object = (JSONObject) o;
                Intrinsics.checkNotNullParameter(object, "result");
                JSONObject data = object.optJSONObject("data");
                // Success does not depend on the reply body: a reply without a data object still
                // calls onVerifySuccess, and the message is only logged.
                if (data != null) {
                    Log.d("QGBillingV5Presenter", Intrinsics.stringPlus("verify purchase message ", data.optString("message")));
                }
                View view = GooglePurchasePresenter.this.value;
                if (view != null) {
                    view.onVerifySuccess(purchase);
                }
            }
        });
    }
}
