/*
 * Reports a subscription purchase's outcome to the registered SDK callback as a two-argument
 * Kotlin function. invoke unpacks a Boolean success flag and a String error and calls
 * notifySubscription, which sends the purchase's first product id, profile identifier and
 * auto-renew state.
 */
package com.torrora.android.sdk.callbacks.pay;

import com.android.billingclient.api.AccountIdentifiers;
import com.android.billingclient.api.Purchase;
import com.torrora.android.sdk.QuickGameManager;
import com.torrora.android.sdk.core.CallbackRegistry;
import com.torrora.android.sdk.core.SdkCallbackStub;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class GooglePlaySubNotifier extends Lambda implements Function2 {
    public final Purchase purchase;

    public GooglePlaySubNotifier(Purchase purchase) {
        super(2);
        this.purchase = purchase;
    }

    @Override
    public Object invoke(Object success, Object error) {
        // A null or non-Boolean first argument throws here; the error string is cast but not
        // passed on.
        notifySubscription(((Boolean) success).booleanValue(), (String) error);
        return Unit.INSTANCE;
    }

    public final void notifySubscription(boolean success, String error) {
        QuickGameManager.SDKCallback callback = CallbackRegistry.sdkCallback;
        // With no registered SDK callback, a SdkCallbackStub is used so the call below never
        // dereferences null.
        if (callback == null) {
            callback = new SdkCallbackStub();
        }
        // Only the first product is reported; an empty product list makes get(0) throw.
        String productId = (String) this.purchase.getProducts().get(0);
        AccountIdentifiers accountIdentifiers = this.purchase.getAccountIdentifiers();
        // Throws if the purchase has no account identifiers, rather than passing null on.
        Intrinsics.checkNotNull(accountIdentifiers);
        callback.onGooglePlaySub(productId, accountIdentifiers.getObfuscatedProfileId(), this.purchase.isAutoRenewing(), success);
    }
}
