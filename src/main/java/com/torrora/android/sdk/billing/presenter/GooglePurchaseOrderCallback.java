package com.torrora.android.sdk.billing.presenter;

import com.torrora.android.sdk.bean.QGOrderInfo;
import com.torrora.android.sdk.network.RequestCallback;
import com.torrora.android.sdk.network.RequestError;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

/** Passes the order number created by the server to the view of a {@link GooglePurchasePresenter}. */
public final class GooglePurchaseOrderCallback implements RequestCallback {
    public GooglePurchaseOrderCallback(GooglePurchasePresenter googlePurchasePresenter, QGOrderInfo qGOrderInfo) {
        this.presenter = googlePurchasePresenter;
        this.orderInfo = qGOrderInfo;
    }

    public final QGOrderInfo orderInfo;
    public final GooglePurchasePresenter presenter;

    @Override
    public void onFailed(RequestError error) {
        Intrinsics.checkNotNullParameter(error, "error");
        // A detached view means the failure is dropped without notice.
        GooglePurchasePresenter.View view = this.presenter.value;
        if (view != null) {
            view.onOrderFailed(error.getErrorMessage());
        }
    }

    @Override
    public void onSuccess(Object obj) {
        String optString;
        JSONObject jSONObject = (JSONObject) obj;
        Intrinsics.checkNotNullParameter(jSONObject, "result");
        JSONObject optJSONObject = jSONObject.optJSONObject("data");
        // An order counts as created only when the response has a "data" object; any other shape
        // is reported as failure with the whole response.
        if (!(optJSONObject == null || (optString = optJSONObject.optString("orderNo")) == null)) {
            com.torrora.android.sdk.organizehellotower.ValueHolder basePresenter = this.presenter;
            QGOrderInfo qGOrderInfo = this.orderInfo;
            GooglePurchasePresenter.View view = (GooglePurchasePresenter.View) basePresenter.value;
            if (view == null) {
                // If the view is detached, the success is dropped and the failure branch is not
                // reached either.
                return;
            }
            String goodsId = qGOrderInfo.getGoodsId();
            Intrinsics.checkNotNullExpressionValue(goodsId, "orderInfo.goodsId");
            // The goods id comes from the request's order info, not from the server response.
            view.onOrderCreated(goodsId, optString);
            return;
        }
        GooglePurchasePresenter.View view = this.presenter.value;
        if (view != null) {
            String resultText = jSONObject.toString();
            Intrinsics.checkNotNullExpressionValue(resultText, "result.toString()");
            // The raw response JSON becomes the failure message so the server reply stays visible.
            view.onOrderFailed(resultText);
        }
    }
}
