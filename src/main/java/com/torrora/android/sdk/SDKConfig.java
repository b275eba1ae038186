package com.torrora.android.sdk;

/** The game's settings for the SDK, given through QuickGameManager.setSdkConfig. */
public class SDKConfig {
    private final String moreAppsFlyerPurchaseEvent;
    private final boolean serverToAppsFlyer;

    private SDKConfig(Builder builder) {
        this.moreAppsFlyerPurchaseEvent = builder.moreAppsFlyerPurchaseEvent;
        this.serverToAppsFlyer = builder.serverToAppsFlyer;
    }

    public String getMoreAppsFlyerPurchaseEvent() { return moreAppsFlyerPurchaseEvent; }

    public boolean isServerToAppsFlyer() { return serverToAppsFlyer; }

    public static class Builder {
        private String moreAppsFlyerPurchaseEvent;
        private boolean serverToAppsFlyer;

        public Builder setMoreAppsFlyerPurchaseEvent(String event) {
            this.moreAppsFlyerPurchaseEvent = event;
            return this;
        }

        public Builder serverToAppsFlyer() {
            this.serverToAppsFlyer = true;
            return this;
        }

        public SDKConfig build() {
            return new SDKConfig(this);
        }
    }
}
