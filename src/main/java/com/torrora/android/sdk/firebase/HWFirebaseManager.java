/*
 * Creates one FirebaseAnalytics wrapper on the first getInstance call and logs the standard
 * tutorial-complete event through it.
 */
package com.torrora.android.sdk.firebase;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

/** The SDK's Firebase analytics hand-on (the game reports the tutorial's end through it). */
public class HWFirebaseManager {
    private static HWFirebaseManager instance;
    private final FirebaseAnalytics analytics;

    private HWFirebaseManager(Context context) {
        // Passing the application context keeps a caller's Activity out of the singleton.
        this.analytics = FirebaseAnalytics.getInstance(context.getApplicationContext());
    }

    public static synchronized HWFirebaseManager getInstance(Context context) {
        // Only the first caller's context is used; contexts passed later are ignored.
        if (instance == null) {
            instance = new HWFirebaseManager(context);
        }
        return instance;
    }

    public void logCompleteTutorialEvent() {
        analytics.logEvent(FirebaseAnalytics.Event.TUTORIAL_COMPLETE, null);
    }
}
