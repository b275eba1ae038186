package com.torrora.android.sdk.billing;

import android.app.Activity;
import android.util.Log;

import androidx.annotation.NonNull;

import com.gaa.sdk.iap.IapResult;
import com.gaa.sdk.iap.PurchaseClient;
import com.gaa.sdk.iap.PurchaseClientStateListener;
import com.gaa.sdk.iap.PurchasesUpdatedListener;
import com.torrora.android.sdk.activity.Pay129Activity;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

/**
 * Wraps the store purchase client; the listener must be a Pay129Activity, or the setup task fails
 * on a cast.
 */
public final class OneStorePurchaseManager implements PurchasesUpdatedListener {
    public final String TAG = OneStorePurchaseManager.class.getSimpleName();
    public OneStorePurchaseListener listener;
    public PurchaseClient purchaseClient;

    public interface OneStorePurchaseListener {
    }

    public OneStorePurchaseManager(@NonNull Activity activity, @NonNull OneStorePurchaseListener oneStorePurchaseListener) {
        this.listener = oneStorePurchaseListener;
        // The client is built with the stored public key and this object as the purchase update
        // listener.
        this.purchaseClient = PurchaseClient.newBuilder(activity).setBase64PublicKey(SdkDataManager.getInstance().oneStorePublicKey).setListener(this).build();
        startConnection(new Runnable() {
            @Override
            public void run() {
                Pay129Activity pay129Activity = (Pay129Activity) OneStorePurchaseManager.this.listener;
                Objects.requireNonNull(pay129Activity);
                Log.d("QGPay129Activity", "PurchaseClientSetupFinished");
                OneStorePurchaseManager manager = pay129Activity.oneStorePurchaseManager;
                if (manager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("oneStorePurchaseManager");
                    throw null;
                }
                String str = pay129Activity.productId;
                long currentTimeMillis = System.currentTimeMillis();
                // Starts a second connection pass whose task records the current time; this
                // requires the activity's manager field to be set already.
                manager.startConnection(new OneStoreConnectedTask(manager, str, currentTimeMillis));
                Log.d(OneStorePurchaseManager.this.TAG, "Setup successful.");
            }
        });
    }

    /**
     * The runnable runs only when setup succeeds; a failure or disconnect is silently dropped.
     */
    public void startConnection(final Runnable runnable) {
        this.purchaseClient.startConnection(new PurchaseClientStateListener() {
            @Override
            public void onSetupFinished(@NonNull IapResult iapResult) {
                if (iapResult.getResponseCode() == 0) {
                    runnable.run();
                }
            }

            @Override
            public void onServiceDisconnected() {
            }
        });
    }

    /**
     * Can be called more than once; the client is cleared, so later calls do nothing, but
     * startConnection afterwards would throw.
     */
    public void endConnection() {
        PurchaseClient purchaseClient = this.purchaseClient;
        if (purchaseClient != null) {
            purchaseClient.endConnection();
            this.purchaseClient = null;
        }
    }
}
