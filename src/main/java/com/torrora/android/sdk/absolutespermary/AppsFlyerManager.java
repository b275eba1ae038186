package com.torrora.android.sdk.absolutespermary;

import android.content.Context;
import android.util.Log;

import com.appsflyer.AppsFlyerLib;
import com.torrora.android.sdk.SdkCore;

import java.util.Map;

/**
 * The SDK's AppsFlyer manager: logs the SDK's own events (login and register steps, purchases) to AppsFlyer, and
 * has AppsFlyer's purchase-validation results logged by AppsFlyerValidatorListener. The login screens reach
 * it through getInstance() or instance() and logEvent or trackEvent.
 */
public final class AppsFlyerManager {
    private static AppsFlyerManager instance;

    /**
     * The validator listener is registered only at first creation. If there is no context then, it
     * is never registered later.
     */
    public static synchronized AppsFlyerManager get() {
        if (instance == null) {
            instance = new AppsFlyerManager();
            Context context = SdkCore.getInstance().getContext();
            if (context != null) {
                AppsFlyerLib.getInstance().registerValidatorListener(context, new AppsFlyerValidatorListener(instance));
            }
        }
        return instance;
    }

    public static AppsFlyerManager getInstance() {
        return get();
    }

    public static AppsFlyerManager instance() {
        return get();
    }

    /** Logs one event with its values (may be null) to AppsFlyer; nothing before the SDK has a context. */
    public void sendEvent(String eventName, Map<String, Object> values) {
        // Events sent before any activity gives SdkCore a context are dropped, not queued.
        Context context = SdkCore.getInstance().getContext();
        if (context == null) {
            return;
        }
        // The event name and all its values go to logcat in full.
        Log.d("QGAppsFlyerManager", "logEvent " + eventName + " " + values);
        AppsFlyerLib.getInstance().logEvent(context, eventName, values);
    }

    public void logEvent(String eventName, Map<String, Object> values) {
        sendEvent(eventName, values);
    }

    public void trackEvent(String eventName, Map<String, Object> values) {
        sendEvent(eventName, values);
    }
}
