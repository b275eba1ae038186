/*
 * Handles the server's reply to an order request made for a PurchasePresenter and reports it to
 * that presenter's view. The order number is read from the reply's data object and sent with the
 * goods id of the stored order info to onOrderCreated. Request errors and replies lacking data go
 * to onOrderFailed. Both paths return quietly when the view is null.
 */
package com.torrora.android.sdk.billing.presenter;

import com.torrora.android.sdk.bean.QGOrderInfo;
import com.torrora.android.sdk.network.RequestCallback;
import com.torrora.android.sdk.network.RequestError;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

/** Passes the order number created by the server to the view of a {@link PurchasePresenter}. */
public final class PurchaseOrderCallback implements RequestCallback {
    public PurchaseOrderCallback(PurchasePresenter purchasePresenter, QGOrderInfo orderInfo) {
        this.presenter = purchasePresenter;
        this.orderInfo = orderInfo;
    }

    /**
     * Source of the goods id reported with the created order.
     */
    public final QGOrderInfo orderInfo;
    public final PurchasePresenter presenter;

    @Override
    public void onFailed(RequestError error) {
        Intrinsics.checkNotNullParameter(error, "error");
        PurchasePresenter.View view = this.presenter.value;
        if (view != null) {
            view.onOrderFailed(error.getErrorMessage());
        }
    }

    @Override
    public void onSuccess(Object obj) {
        String orderNo;
        // A result that is not a JSONObject fails the cast with ClassCastException.
        JSONObject result = (JSONObject) obj;
        Intrinsics.checkNotNullParameter(result, "result");
        JSONObject data = result.optJSONObject("data");
        // Since optString yields an empty string for a missing key, a data object without orderNo
        // still counts as created, with an empty order number.
        if (!(data == null || (orderNo = data.optString("orderNo")) == null)) {
            com.torrora.android.sdk.organizehellotower.ValueHolder basePresenter = this.presenter;
            QGOrderInfo orderInfo = this.orderInfo;
            PurchasePresenter.View view = (PurchasePresenter.View) basePresenter.value;
            if (view == null) {
                return;
            }
            String goodsId = orderInfo.getGoodsId();
            Intrinsics.checkNotNullExpressionValue(goodsId, "orderInfo.goodsId");
            view.onOrderCreated(goodsId, orderNo);
            return;
        }
        PurchasePresenter.View view = this.presenter.value;
        if (view != null) {
            // The raw reply text is the failure message, e.g. {"code":1} unchanged.
            String resultText = result.toString();
            Intrinsics.checkNotNullExpressionValue(resultText, "result.toString()");
            view.onOrderFailed(resultText);
        }
    }
}
