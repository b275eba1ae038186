package com.torrora.android.sdk;

import android.content.Context;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Test shadow of the AppsFlyer library's implementation class (af-android-sdk 6.12.2): keeps each logged event
 * instead of sending it.
 */
@Implements(className = "com.appsflyer.internal.AFa1eSDK", isInAndroidSdk = false)
public class AppsFlyerRecorder {
    /**
     * The list is static and outlives each test, so SdkManagersTest clears it in setUp.
     */
    static final List<String> events = new ArrayList<>();

    @Implementation
    protected void logEvent(Context context, String eventName, Map<String, Object> values) {
        // The TreeMap sorts the keys so the recorded string has a fixed order, for example
        // af_currency before af_revenue. A null map is recorded as the word null.
        events.add(eventName + " " + (values == null ? null : new TreeMap<>(values)));
    }
}
