package com.torrora.android.sdk.callbacks.pay;

import com.torrora.android.sdk.pay.activity.GoogleBillingV5Activity;

/**
 * Runs on whichever thread it is posted to; it touches the activity's UI through showMessage, so
 * it is meant to be posted to the UI thread.
 */
public final class ErrorReportRunnable implements Runnable {

    public final GoogleBillingV5Activity activity;

    public final String error;

    @Override // java.lang.Runnable
    public final void run() {
        GoogleBillingV5Activity activity = this.activity;
        String error = this.error;

        // The message is shown before finishActivityForError so the user sees the reason even if the failure
        // path closes the activity.
        activity.showToast(error);
        activity.finishActivityForError(error);
    }

    public ErrorReportRunnable(GoogleBillingV5Activity googleBillingV5Activity, String error) {
        this.activity = googleBillingV5Activity;
        this.error = error;
    }
}
