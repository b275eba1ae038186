/*
 * Reads Helpshift settings from the application's meta-data, installs the Helpshift SDK when an
 * app id and domain are present, and then forwards support calls to it. The static installed flag
 * links the two halves: every wrapper method returns without acting until install has succeeded,
 * so install must run before any of them. Failures during install are logged, not thrown.
 */
package com.torrora.android.sdk.absolutespermary;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import com.helpshift.Helpshift;
import com.helpshift.HelpshiftEventsListener;
import com.helpshift.UnsupportedOSVersionException;

import java.util.HashMap;
import java.util.Map;

public final class HelpshiftHelper {
    /**
     * Set to true only when Helpshift.install returns without throwing, and never reset here, so a
     * skipped or failed install leaves every wrapper a no-op.
     */
    public static boolean installed;

    public static final void install(Application application) {
        Map<String, Object> helpshiftConfig = new HashMap<>();
        // The optional settings are collected before the required ids are checked, so this map is
        // built even when install later returns early.
        helpshiftConfig.put("enableInAppNotification",
                com.torrora.android.sdk.utils.SdkUtils.getMetaBoolean(application, "HS_InAppNotification"));
        // -1 leaves the orientation unspecified
        helpshiftConfig.put("screenOrientation", com.torrora.android.sdk.utils.SdkUtils.getMetaInt(
                application, "HS_ScreenOrientation", -1));
        helpshiftConfig.put("enableLogging",
                com.torrora.android.sdk.utils.SdkUtils.getMetaBoolean(application, "HS_Logging"));
        String iconName = com.torrora.android.sdk.utils.SdkUtils.getMetaValue(application, "HS_NotificationIcon");
        if (!TextUtils.isEmpty(iconName)) {
            // The icon name is resolved to a drawable resource id by name; getIdentifier returns 0
            // when no such resource exists, and that 0 is still stored in the config.
            helpshiftConfig.put("notificationIcon", application.getResources()
                    .getIdentifier(iconName, "drawable", application.getPackageName()));
        }
        iconName = com.torrora.android.sdk.utils.SdkUtils.getMetaValue(application, "HS_NotificationLargeIcon");
        if (!TextUtils.isEmpty(iconName)) {
            helpshiftConfig.put("notificationLargeIcon", application
                    .getResources().getIdentifier(iconName, "drawable",
                            application.getPackageName()));
        }
        // The same variable is reused, but the sound name is looked up among raw resources rather
        // than drawables.
        iconName = com.torrora.android.sdk.utils.SdkUtils.getMetaValue(application, "HS_NotificationSoundId");
        if (!TextUtils.isEmpty(iconName)) {
            helpshiftConfig.put("notificationSoundId", application
                    .getResources().getIdentifier(iconName, "raw",
                            application.getPackageName()));
        }
        // Optional notification channel for Helpshift notifications
        String channelId = com.torrora.android.sdk.utils.SdkUtils.getMetaValue(application, "HS_NotificationChannelId");
        // The channel id is passed as the raw string, with no resource lookup.
        if (!TextUtils.isEmpty(channelId)) {
            helpshiftConfig.put("notificationChannelId", channelId);
        }

        String helpshiftAppId = com.torrora.android.sdk.utils.SdkUtils.getMetaValue(application, "HS_App_Id");
        String helpshiftDomainName = com.torrora.android.sdk.utils.SdkUtils.getMetaValue(
                application, "HS_Domain_Name");
        // Both the app id and the domain name are required; if either is null or empty, install
        // stops and installed stays false.
        if (TextUtils.isEmpty(helpshiftAppId) || TextUtils.isEmpty(helpshiftDomainName)) {
            return;
        }

        try {
            // Checks that the Helpshift class can be loaded at runtime; if it cannot, the failure
            // is logged and install returns before calling into the SDK.
            Class.forName("com.helpshift.Helpshift");
        } catch (Exception e) {
            Log.e("QGHelpshiftHelper", "class forName exception " + e.getMessage());
            return;
        }

        try {
            Helpshift.install(application,
                    helpshiftAppId,
                    helpshiftDomainName, helpshiftConfig);
            installed = true;
        } catch (UnsupportedOSVersionException e) {
            Log.e("QGHelpshiftHelper", "exception " + e.getMessage());
        }

    }

    public static final void requestUnreadMessageCount(boolean async) {
        // This guard repeats in each wrapper below, so calls made before a successful install are
        // dropped silently rather than reaching the SDK.
        if (!installed) {
            return;
        }
        Helpshift.requestUnreadMessageCount(async);

    }

    public static final void setEventsListener(HelpshiftEventsListener listener) {
        if (!installed) {
            return;
        }
        Helpshift.setHelpshiftEventsListener(listener);
    }

    public static final void showFAQSection(Activity activity, String publish_id, Map<String, Object> config) {
        if (!installed) {
            return;
        }
        Helpshift.showFAQSection(activity, publish_id, config);
    }

    public static final void setLanguage(String lang) {
        if (!installed) {
            return;
        }
        Helpshift.setLanguage(lang);
    }

    public static final void showConversation(Activity activity, Map<String, Object> config) {
        if (!installed) {
            return;
        }
        Helpshift.showConversation(activity, config);
    }

    public static final void clearBreadCrumbs() {
        if (!installed) {
            return;
        }
        Helpshift.clearBreadCrumbs();
    }

    public static final void showSingleFAQ(Activity activity, String publish_id, Map<String, Object> config) {
        if (!installed) {
            return;
        }
        Helpshift.showSingleFAQ(activity, publish_id, config);
    }

    public static final void leaveBreadCrumb(String breadCrumb) {
        if (!installed) {
            return;
        }
        Helpshift.leaveBreadCrumb(breadCrumb);
    }

    public static final void login(String userId, String userName) {
        if (!installed) {
            return;
        }
        // Login data is sent as a map with the keys userId and userName; the values are stored as
        // given, including null.
        Map<String, String> userData = new HashMap<String, String>();
        userData.put("userId", userId);
        userData.put("userName", userName);
        Helpshift.login(userData);
    }

    public static final void registerPushToken(String firebaseNewToken) {
        if (!installed) {
            return;
        }
        // The push token is forwarded only after install, so a token delivered before then is not
        // registered by this call.
        Helpshift.registerPushToken(firebaseNewToken);
    }

    public static final void handlePush(Map<String, String> data) {
        if (!installed) {
            return;
        }
        // The push payload is passed through unchanged to Helpshift.
        Helpshift.handlePush(data);
    }

    public static final void showFAQs(Activity activity, Map<String, Object> config) {
        if (!installed) {
            return;
        }
        Helpshift.showFAQs(activity, config);
    }

    public static final void logout() {
        if (!installed) {
            return;
        }
        Helpshift.logout();
    }

}
