/*
 * Single shared AppLovin initialization callback: it logs the country code reported by the SDK and
 * sets SdkStatus.status to 1.
 */
package com.torrora.android.sdk.thirdparty;

import android.util.Log;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

public final class SdkInitListener implements AppLovinSdk.SdkInitializationListener {
    public static final SdkInitListener INSTANCE = new SdkInitListener();

    @Override
    public void onSdkInitialized(AppLovinSdkConfiguration config) {
        Log.d("QGApplovin", "sdk initialized " + config.getCountryCode());
        SdkStatus.status = 1;
    }
}
