package com.torrora.android.sdk.listener;

/** The pay-close hook held by BillingConfig (nothing in the SDK calls it). */
public interface PayCloseCallback {
}
