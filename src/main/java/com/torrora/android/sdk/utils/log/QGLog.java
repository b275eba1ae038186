package com.torrora.android.sdk.utils.log;

import android.util.Log;

/** The SDK's logger: debug lines only while debug mode is on (set from the init config). */
public final class QGLog {
    private static boolean debugMod;

    private QGLog() {
    }

    public static boolean getDebugMod() {
        return debugMod;
    }

    public static void setDebugMod(boolean debug) {
        // One static flag shared by every caller; false by default.
        debugMod = debug;
    }

    public static void d(String tag, String msg) {
        // Only debug lines are gated; w and e always log.
        if (debugMod) {
            Log.d(tag, msg);
        }
    }

    public static void w(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
