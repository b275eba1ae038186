// Stand-in for the Kochava tracker (not served here): records the start, log level and identity links; no network.
package com.kochava.tracker;

import android.content.Context;

import com.kochava.tracker.log.LogLevel;

import java.util.LinkedHashMap;
import java.util.Map;

public final class Tracker {
    private static final Tracker INSTANCE = new Tracker();
    public LogLevel logLevel;
    public String appGuid;
    public final Map<String, String> identityLinks = new LinkedHashMap<>();

    public static Tracker getInstance() {
        return INSTANCE;
    }

    public void setLogLevel(LogLevel level) {
        logLevel = level;
    }

    public void startWithAppGuid(Context context, String guid) {
        appGuid = guid;
    }

    public void registerIdentityLink(String name, String value) {
        identityLinks.put(name, value);
    }
}
