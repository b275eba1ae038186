/*
 * Builds the parameter map for each SDK server pay request and posts it through ApiClient.post.
 * Every request starts from userParams, so uid and token go along whenever a user is logged in.
 * createOrder flattens the order and the optional role into fields, and the two verify methods
 * send a store purchase's original JSON and signature. Results come back only through the given
 * RequestCallback, and the class keeps no state between calls.
 */
package com.torrora.android.sdk.billing;

import android.content.Context;

import com.android.billingclient.api.Purchase;
import com.gaa.sdk.iap.PurchaseData;
import com.torrora.android.sdk.bean.QGOrderInfo;
import com.torrora.android.sdk.bean.QGRoleInfo;
import com.torrora.android.sdk.http.bean.UserData;
import com.torrora.android.sdk.manager.QGDataManager;
import com.torrora.android.sdk.network.ApiClient;
import com.torrora.android.sdk.network.RequestCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * The SDK server's pay endpoints, sent through ApiClient with the logged-in user's uid and token: pay types of an
 * order, create order (reply data.orderNo), verify a store purchase (a refusal arrives as onFailed).
 */
public final class PurchaseApi {
    public static final String PAY_TYPES_PATH = "/v1/pay/getPayTypes";
    public static final String CREATE_ORDER_PATH = "/v1/pay/createOrder";
    public static final String VERIFY_PATH = "/v1/pay/verifyGooglePurchase";
    public static final String VERIFY_ONESTORE_PATH = "/v1/pay/verifyOneStorePurchase";

    private PurchaseApi() {
    }

    /**
     * Returns a new HashMap on each call, so callers can add fields without touching other
     * requests. When QGDataManager.userData is null the map is empty and the request goes out with
     * no uid or token.
     */
    private static Map<String, Object> userParams() {
        Map<String, Object> params = new HashMap<>();
        UserData user = QGDataManager.userData;
        if (user != null) {
            params.put("uid", user.getUid());
            // The token is read from QGDataManager.authToken, not from user, so it is put whenever
            // userData is non-null, even as a null value.
            params.put("token", QGDataManager.authToken);
        }
        return params;
    }

    public static void getPayTypes(Context context, HashMap<String, String> params, RequestCallback callback) {
        Map<String, Object> all = userParams();
        // putAll runs after the user fields, so a caller key named uid or token replaces the
        // logged-in value.
        all.putAll(params);
        ApiClient.post(PAY_TYPES_PATH, all, callback);
    }

    public static void createOrder(QGOrderInfo orderInfo, QGRoleInfo roleInfo, RequestCallback callback) {
        Map<String, Object> params = userParams();
        params.put("goodsId", orderInfo.getGoodsId());
        params.put("productOrderId", orderInfo.getProductOrderId());
        // The amount is sent as its String.valueOf text. The other order fields go in as their
        // getters return them, nulls included.
        params.put("amount", String.valueOf(orderInfo.getAmount()));
        params.put("currency", orderInfo.getSuggestCurrency());
        params.put("orderSubject", orderInfo.getOrderSubject());
        params.put("extrasParams", orderInfo.getExtrasParams());
        params.put("callbackURL", orderInfo.getCallbackURL());
        // Without a role, the order is created from the user and order fields alone.
        if (roleInfo != null) {
            params.put("roleId", roleInfo.getRoleId());
            params.put("roleName", roleInfo.getRoleName());
            params.put("roleLevel", roleInfo.getRoleLevel());
            params.put("serverName", roleInfo.getServerName());
        }
        ApiClient.post(CREATE_ORDER_PATH, params, callback);
    }

    /** type: SIGNATURE-V3, SUBSCRIPTIONS-V3 or SINGLEPLAYERGAME-V3. */
    public static void verifyPurchase(Purchase purchase, String type, RequestCallback callback) {
        Map<String, Object> params = userParams();
        params.put("type", type);
        // The JSON and signature go unchanged, so the server checks the signature over the exact
        // text the store signed.
        params.put("purchaseData", purchase.getOriginalJson());
        params.put("signature", purchase.getSignature());
        ApiClient.post(VERIFY_PATH, params, callback);
    }

    public static void verifyOneStorePurchase(PurchaseData purchase, RequestCallback callback) {
        Map<String, Object> params = userParams();
        params.put("purchaseData", purchase.getOriginalJson());
        params.put("signature", purchase.getSignature());
        ApiClient.post(VERIFY_ONESTORE_PATH, params, callback);
    }
}
