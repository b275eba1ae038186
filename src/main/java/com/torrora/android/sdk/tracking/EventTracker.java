package com.torrora.android.sdk.tracking;

import android.content.Context;

import com.appsflyer.AFInAppEventParameterName;
import com.appsflyer.AFInAppEventType;
import com.appsflyer.AppsFlyerLib;
import com.torrora.android.sdk.SdkCore;

import java.util.HashMap;
import java.util.Map;

/** Reports a new account to the attribution SDK (AppsFlyer's registration event). */
public final class EventTracker {
    private EventTracker() {
    }

    public static void trackRegister(String uid, String username, String openType) {
        Context context = SdkCore.getInstance().getContext();
        if (context == null) {
            return;
        }
        Map<String, Object> values = new HashMap<>();
        values.put(AFInAppEventParameterName.REGISTRATION_METHOD, openType);
        values.put("uid", uid);
        AppsFlyerLib.getInstance().logEvent(context, AFInAppEventType.COMPLETE_REGISTRATION, values);
    }

    /** Reports a named SDK event (login steps) to the attribution SDK. */
    public static void logEvent(String name, Map<String, Object> values) {
        Context context = SdkCore.getInstance().getContext();
        if (context == null) {
            return;
        }
        AppsFlyerLib.getInstance().logEvent(context, name, values);
    }
}
