package com.torrora.android.sdk.report;

import android.util.Log;

/** Reports a payment error (create order / verify purchase failed) to the SDK's log. */
public final class ErrorReporter {
    private ErrorReporter() {
    }

    public static void reportError(String title, String message) {
        // Always logged, debug mode or not, as "title: message".
        Log.e("QGErrorReporter", title + ": " + message);
    }
}
