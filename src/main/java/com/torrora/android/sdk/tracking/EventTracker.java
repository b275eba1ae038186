/*
 * Sends one registration to Kochava. When the SDK has a context, it also sends AppsFlyer's
 * complete-registration event with the login type as method, plus the uid.
 */
package com.torrora.android.sdk.tracking;

import android.content.Context;

import com.appsflyer.AFInAppEventParameterName;
import com.appsflyer.AFInAppEventType;
import com.appsflyer.AppsFlyerLib;
import com.torrora.android.sdk.SdkCore;
import com.torrora.android.sdk.absolutespermary.KochavaTracker;

import java.util.HashMap;
import java.util.Map;

/** Reports a new account to the attribution SDKs (Kochava's and AppsFlyer's registration events). */
public final class EventTracker {
    private EventTracker() {
    }

    public static void trackRegister(String uid, String username, String openType) {
        // Kochava gets empty strings for a null uid or username, and is told even when no context
        // exists.
        KochavaTracker.INSTANCE.register(uid == null ? "" : uid, username == null ? "" : username, openType);
        Context context = SdkCore.getInstance().getContext();
        if (context == null) {
            return;
        }
        Map<String, Object> values = new HashMap<>();
        values.put(AFInAppEventParameterName.REGISTRATION_METHOD, openType);
        // Unlike the Kochava call, the uid goes to AppsFlyer as is, null included.
        values.put("uid", uid);
        AppsFlyerLib.getInstance().logEvent(context, AFInAppEventType.COMPLETE_REGISTRATION, values);
    }
}
