package com.torrora.android.sdk.listener;

import java.util.List;

/** Receives the store product details of the server's goods list (an empty list on failure). */
public interface QueryGoogleSkuListener {
    /**
     * Failure also arrives here as an empty list; there is no separate error call.
     */
    void onResult(List<?> productDetails);
}
