/* Stand-in for Google Play Billing (com.android.billingclient.api, PBL 5 shape): not the real library; only the members the app calls. */
package com.android.billingclient.api;

import java.util.List;

public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(BillingResult billingResult);
}
