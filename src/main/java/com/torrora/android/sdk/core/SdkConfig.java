package com.torrora.android.sdk.core;

/** Internal SDK switches: sendAmountInfo adds amount and currency to the pay types request (off by default). */
public final class SdkConfig {
    public static final class Holder {
        public static final SdkConfig instance = new SdkConfig();
    }

    public boolean sendAmountInfo;

    private SdkConfig() {
    }
}
