/*
 * Turns Firebase Crashlytics collection on or off when the library is bundled, and only logs
 * failures instead of throwing them.
 */
package com.torrora.android.sdk.thirdparty;

import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import kotlin.jvm.internal.Intrinsics;

public final class CrashlyticsHelper {
    public static final void setCrashlyticsEnabled(boolean status) {
        try {
            // A missing library is logged on its own; any other exception from the Firebase calls
            // falls to the general catch.
            Class.forName("com.google.firebase.crashlytics.FirebaseCrashlytics");
            FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(status);
            Log.d("QGExtendImpl", Intrinsics.stringPlus("set firebase crashlytics collect ", status));
        } catch (ClassNotFoundException e) {
            Log.d("QGExtendImpl", "not include firebase crashlytics");
        } catch (Exception e) {
            Log.d("QGExtendImpl", Intrinsics.stringPlus("set firebase crashlytics collect ex ", e.getMessage()));
        }
    }
}
