package com.torrora.android.sdk.report;

import com.torrora.android.sdk.utils.log.QGLog;

/** Records a payment error (log). */
public final class ErrorReporter {
    private ErrorReporter() {
    }

    public static void reportError(String title, String message) {
        QGLog.e("QGErrorReporter", title + ": " + message);
    }
}
