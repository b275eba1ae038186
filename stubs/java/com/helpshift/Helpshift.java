// Stand-in for the Helpshift support SDK (not served here): records install, user, and each screen asked for
// (calls, in order) instead of showing it; no network.
package com.helpshift;

import android.app.Activity;
import android.app.Application;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class Helpshift {
    public static String appId;
    public static String domain;
    public static Map<String, Object> installConfig;
    public static Map<String, String> user;
    public static HelpshiftEventsListener listener;
    public static final List<String> calls = new ArrayList<>();

    /**
     * Never throws, unlike Helpshift, which throws this exception on an OS version it does not
     * support.
     */
    public static void install(Application application, String id, String domainName, Map<String, Object> config)
            throws UnsupportedOSVersionException {
        appId = id;
        domain = domainName;
        installConfig = config;
    }

    /**
     * No count ever reaches the listener here; Helpshift reports it through its events listener.
     */
    public static void requestUnreadMessageCount(boolean async) {
        calls.add("requestUnreadMessageCount " + async);
    }

    public static void setHelpshiftEventsListener(HelpshiftEventsListener eventsListener) {
        listener = eventsListener;
    }

    public static void showFAQSection(Activity activity, String sectionId, Map<String, Object> config) {
        calls.add("showFAQSection " + sectionId);
    }

    public static void setLanguage(String language) {
        calls.add("setLanguage " + language);
    }

    public static void showConversation(Activity activity, Map<String, Object> config) {
        calls.add("showConversation");
    }

    public static void clearBreadCrumbs() {
        calls.add("clearBreadCrumbs");
    }

    public static void showSingleFAQ(Activity activity, String publishId, Map<String, Object> config) {
        calls.add("showSingleFAQ " + publishId);
    }

    public static void leaveBreadCrumb(String breadCrumb) {
        calls.add("leaveBreadCrumb " + breadCrumb);
    }

    public static void login(Map<String, String> userData) {
        user = userData;
    }

    public static void registerPushToken(String token) {
        calls.add("registerPushToken " + token);
    }

    public static void handlePush(Map<String, String> data) {
        calls.add("handlePush " + data);
    }

    public static void showFAQs(Activity activity, Map<String, Object> config) {
        calls.add("showFAQs");
    }

    public static void logout() {
        user = null;
    }
}
