package com.torrora.android.sdk;

/** The game's settings for the SDK, given through QuickGameManager.setSdkConfig. */
public class SDKConfig {
    private final String moreAppsFlyerPurchaseEvent;
    private final boolean serverToAppsFlyer;
    private final boolean showLoginServicesAndPrivacyPolicy;
    private final boolean showServicesAndPrivacyPolicy;
    private final boolean showFacebookLargeBtn;
    private final boolean forceVerifyCode;
    private final boolean noAutoLogin;

    private SDKConfig(Builder builder) {
        this.moreAppsFlyerPurchaseEvent = builder.moreAppsFlyerPurchaseEvent;
        this.serverToAppsFlyer = builder.serverToAppsFlyer;
        this.showLoginServicesAndPrivacyPolicy = builder.showLoginServicesAndPrivacyPolicy;
        this.showServicesAndPrivacyPolicy = builder.showServicesAndPrivacyPolicy;
        this.showFacebookLargeBtn = builder.showFacebookLargeBtn;
        this.forceVerifyCode = builder.forceVerifyCode;
        this.noAutoLogin = builder.noAutoLogin;
    }

    public String getMoreAppsFlyerPurchaseEvent() { return moreAppsFlyerPurchaseEvent; }

    public boolean isServerToAppsFlyer() { return serverToAppsFlyer; }

    /** The login screen shows the agreement checkbox and login waits for it. */
    public boolean showLoginServicesAndPrivacyPolicy() { return showLoginServicesAndPrivacyPolicy; }

    /** The agreement is accepted elsewhere: the register screen hides its checkbox. */
    public boolean showServicesAndPrivacyPolicy() { return showServicesAndPrivacyPolicy; }

    public boolean showFacebookLargeBtn() { return showFacebookLargeBtn; }

    /** Registering always asks for the e-mail code. */
    public boolean forceVerifyCode() { return forceVerifyCode; }

    /** The saved login is not used to log in without the form. */
    public boolean noAutoLogin() { return noAutoLogin; }

    public static class Builder {
        private String moreAppsFlyerPurchaseEvent;
        private boolean serverToAppsFlyer;
        private boolean showLoginServicesAndPrivacyPolicy;
        private boolean showServicesAndPrivacyPolicy;
        private boolean showFacebookLargeBtn;
        private boolean forceVerifyCode;
        private boolean noAutoLogin;

        public Builder showLoginServicesAndPrivacyPolicy() {
            this.showLoginServicesAndPrivacyPolicy = true;
            return this;
        }

        public Builder showServicesAndPrivacyPolicy() {
            this.showServicesAndPrivacyPolicy = true;
            return this;
        }

        public Builder showFacebookLargeBtn() {
            this.showFacebookLargeBtn = true;
            return this;
        }

        public Builder forceVerifyCode() {
            this.forceVerifyCode = true;
            return this;
        }

        public Builder noAutoLogin() {
            this.noAutoLogin = true;
            return this;
        }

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
