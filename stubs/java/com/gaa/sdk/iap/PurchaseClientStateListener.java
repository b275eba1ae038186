/* Stand-in for the OneStore IAP SDK (com.gaa.sdk.iap): not the real library; only the members the app calls. */
package com.gaa.sdk.iap;

import java.util.List;

public interface PurchaseClientStateListener {
    void onSetupFinished(IapResult iapResult);

    void onServiceDisconnected();
}
