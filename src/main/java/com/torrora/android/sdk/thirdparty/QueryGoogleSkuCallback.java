/*
 * Handles the reply to a goods query. On success it parses the "data" array into GoodsInfo objects
 * with Gson and collects their goodsId values in order. It then passes them, with the listener, to
 * GooglePayHelper.getDetailsList. A failed request or a missing "data" array gives the listener an
 * empty list directly. The listener may be null: it is checked only on the empty-result paths and
 * handed on unchecked otherwise.
 */
package com.torrora.android.sdk.thirdparty;

import android.util.Log;

import com.google.gson.Gson;
import com.torrora.android.sdk.network.RequestError;
import com.torrora.android.sdk.network.RequestCallback;
import com.torrora.android.sdk.innerbean.GoodsInfo;
import com.torrora.android.sdk.listener.QueryGoogleSkuListener;
import com.torrora.android.sdk.pay.GooglePayHelper;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONArray;
import org.json.JSONObject;

public final class QueryGoogleSkuCallback implements RequestCallback {
    public final QueryGoogleSkuListener listener;
    public QueryGoogleSkuCallback(QueryGoogleSkuListener listener){
        this.listener = listener;
    }
    @Override
    public void onFailed(RequestError error) {
        Intrinsics.checkNotNullParameter(error, "error");
        if (listener != null) {
            listener.onResult(EmptyList.INSTANCE);
        }
    }

    @Override
    public void onSuccess(Object result) {
        // A result that is not a JSONObject throws here, and a null one fails the not-null check
        // on the next line.
        JSONObject json = (JSONObject) result;
        Intrinsics.checkNotNullParameter(json, "result");
        Log.d("QGPayImpl", Intrinsics.stringPlus("onSuccess ", json));
        // optJSONArray returns null when "data" is absent or not an array, which leads to the
        // empty-result path below.
        JSONArray data = json.optJSONArray("data");
        // Serves as a flag: it stays null when there is no data array and becomes Unit once the
        // ids have been handed off.
        Unit it;
        if (data == null) {
            it = null;
        } else {
            final QueryGoogleSkuListener listener = this.listener;

            Object fromJson = new Gson().fromJson(data.toString(), new GoodsInfoListTypeToken().getType());
            Intrinsics.checkNotNullExpressionValue(fromJson, "Gson().fromJson(it.toStr\u2026st<GoodsInfo>>() {}.type)");
            // The cast relies on Gson building an ArrayList for a List target type.
            ArrayList goodsInfoList = (ArrayList) fromJson;
            ArrayList skuList = new ArrayList();
            Iterator iterator = goodsInfoList.iterator();
            // Two entries whose goodsId are "a" and "b" give skuList [a, b]. An empty array still
            // calls getDetailsList with an empty list rather than taking the empty-result path.
            while (iterator.hasNext()) {
                GoodsInfo goodsInfo = (GoodsInfo) iterator.next();
                String goodsId = goodsInfo.goodsId;
                // An entry with a null goodsId throws here, so getDetailsList is never reached for
                // that reply.
                Intrinsics.checkNotNullExpressionValue(goodsId, "goodsInfo.goodsId");
                skuList.add(goodsId);
            }
            GooglePayHelper.INSTANCE.getDetailsList(skuList, listener);
            it = Unit.INSTANCE;
        }
        if (it == null) {
            final QueryGoogleSkuListener listener = this.listener;
            if (listener != null) {
                listener.onResult(EmptyList.INSTANCE);
            }
        }
    }
}
