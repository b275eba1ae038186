// Stand-in for AppLovin's SDK configuration (not served here): the country code only.
package com.applovin.sdk;

public final class AppLovinSdkConfiguration {
    public String getCountryCode() {
        return "";
    }
}
