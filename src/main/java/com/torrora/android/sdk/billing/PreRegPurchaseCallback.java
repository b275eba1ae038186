package com.torrora.android.sdk.billing;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.android.billingclient.api.AccountIdentifiers;
import com.android.billingclient.api.Purchase;
import com.torrora.android.sdk.core.CallbackRegistry;
import com.torrora.android.sdk.http.bean.UserData;
import com.torrora.android.sdk.manager.QGDataManager;
import com.torrora.android.sdk.network.ApiClient;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PreRegPurchaseCallback extends Lambda implements Function3 {
    public final Context context;

    public final void handlePreRegPurchases(boolean ok, List<? extends Purchase> list, String message) {
        Intrinsics.checkNotNullParameter(list, "purchases");
        Intrinsics.checkNotNullParameter(message, "$noName_2");
        if (ok) {
            for (Purchase purchase : list) {
                // State 1 is PURCHASED in the Play Billing library, so pending or unspecified
                // purchases are skipped.
                if (purchase.getPurchaseState() == 1 && TextUtils.isEmpty(purchase.getOrderId())) {
                    AccountIdentifiers accountIdentifiers = purchase.getAccountIdentifiers();
                    if (TextUtils.isEmpty(accountIdentifiers == null ? null : accountIdentifiers.getObfuscatedProfileId())) {
                        Log.d("QGBillingV5Helper", Intrinsics.stringPlus("is preReg order ", (Object) purchase));
                        BillingV5Helper.INSTANCE.consumeOrAckPurchase(this.context, purchase, PreRegAckResultCallback.INSTANCE);
                        this.context.getApplicationContext().getSharedPreferences("preRegistration", Context.MODE_PRIVATE).edit().putBoolean("preRegistration", true).apply();
                        if (CallbackRegistry.googlePreRegisterListener != null) {
                            UserData userData = QGDataManager.userData;
                            if (userData != null) {
                                Intrinsics.checkNotNull(userData);
                                if (!TextUtils.isEmpty(userData.getUid())) {
                                    // The request is sent only with a non-empty uid. Otherwise the
                                    // flag stays true and no request is made.
                                    ApiClient.request("/v1/auth/bdPreUser", Collections.singletonMap("uid", userData.getUid()), new BindPreRegUserCallback());
                                }
                                // Both returns stop the loop after the first matching purchase,
                                // whether or not the bind request was sent. Any later matches in
                                // the list are left untouched.
                                return;
                            }
                        }
                        return;
                    }
                }
            }
        }
    }

    public PreRegPurchaseCallback(Context context) {
        super(3);
        this.context = context;
    }

    @Override
    public Object invoke(Object ok, Object list, Object message) {
        handlePreRegPurchases(((Boolean) ok).booleanValue(), (List) list, (String) message);
        return Unit.INSTANCE;
    }
}
