package com.torrora.android.sdk.billing;

import android.content.Context;
import android.util.Log;

import com.android.billingclient.api.AccountIdentifiers;
import com.android.billingclient.api.Purchase;
import com.torrora.android.sdk.QuickGameManager;
import com.torrora.android.sdk.core.CallbackRegistry;
import com.torrora.android.sdk.core.SdkCallbackStub;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Handles queried purchases: acknowledged subscriptions are reported to the game,
 * other purchased items are verified with the server.
 */
public final class PurchaseHistoryCallback extends Lambda<Unit> implements Function3<Boolean, List<? extends Purchase>, String, Unit> {
    public PurchaseHistoryCallback(Context context) {
        // super(3) gives the Kotlin Lambda base its arity, matching the three parameters of
        // Function3.
        super(3);
        this.context = context;
    }

    /**
     * Passed to each PurchaseCallback created for server verification.
     */
    public final Context context;

    @Override
    public Unit invoke(Boolean ok, List<? extends Purchase> purchases, String message) {
        // ok is unboxed here, so a null Boolean throws NullPointerException before any purchase is
        // looked at.
        handlePurchases(ok.booleanValue(), purchases, message);
        return Unit.INSTANCE;
    }

    public final void handlePurchases(boolean ok, List<? extends Purchase> purchases, String message) {
        Intrinsics.checkNotNullParameter(purchases, "purchases");
        Intrinsics.checkNotNullParameter(message, "$noName_2");
        // When ok is false the list is not examined at all, whatever it holds.
        if (ok) {
            for (Purchase purchase : purchases) {
                // 1 == Purchase.PurchaseState.PURCHASED
                if (purchase.getPurchaseState() == 1) {
                    BillingV5Helper helper = BillingV5Helper.INSTANCE;
                    Context context = this.context;
                    // This one test decides both the branch taken and, in the verify branch, the
                    // signature type sent: "SUBSCRIPTIONS-V3" for subscriptions, "SIGNATURE-V3"
                    // otherwise.
                    boolean isSubscription = helper.isSubscription(purchase);
                    if (isSubscription && purchase.isAcknowledged()) {
                        QuickGameManager.SDKCallback sdkCallback = CallbackRegistry.sdkCallback;
                        if (sdkCallback == null) {
                            // The stub stands in when no callback is registered, so the report
                            // call below never hits null.
                            sdkCallback = new SdkCallbackStub();
                        }
                        // Only the first product id is reported, so a purchase holding several
                        // products still gives a single callback.
                        String productId = purchase.getProducts().get(0);
                        AccountIdentifiers accountIdentifiers = purchase.getAccountIdentifiers();
                        // A purchase without a profile id (no SDK order) is reported with an empty one.
                        sdkCallback.onGooglePlaySub(productId, accountIdentifiers == null || accountIdentifiers.getObfuscatedProfileId() == null ? "" : accountIdentifiers.getObfuscatedProfileId(), purchase.isAutoRenewing(), true);
                    } else {
                        // Unacknowledged subscriptions and every one-time product land here; they
                        // are verified only when a profile id can be read.
                        AccountIdentifiers accountIdentifiers = purchase.getAccountIdentifiers();
                        if (accountIdentifiers == null) {
                            continue;
                        } else {
                            String obfuscatedProfileId = accountIdentifiers.getObfuscatedProfileId();
                            if (obfuscatedProfileId == null) {
                                continue;
                            } else {
                                Log.d("QGBillingV5Helper", Intrinsics.stringPlus("verifyHistoryPurchase ", obfuscatedProfileId));
                                // The loop moves on after starting each request, and each gets its
                                // own PurchaseCallback carrying this purchase and its profile id.
                                PurchaseApi.verifyPurchase(purchase, isSubscription ? "SUBSCRIPTIONS-V3" : "SIGNATURE-V3", new PurchaseCallback(context, purchase, obfuscatedProfileId));
                            }
                        }
                    }
                }
            }
        }
    }
}
