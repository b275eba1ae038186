/*
 * Gives each SDK screen one progress dialog that the user cannot cancel, shown and hidden by the
 * screen's code.
 */
package com.torrora.android.sdk.base;

import android.app.ProgressDialog;

import androidx.appcompat.app.AppCompatActivity;

/** Base of the SDK's screens: a loading indicator over the screen. */
public abstract class BaseActivity extends AppCompatActivity {
    private ProgressDialog loading;

    public void showLoading(String message) {
        // Built once on first use and reused, so later calls only change the message.
        if (loading == null) {
            loading = new ProgressDialog(this);
            loading.setCancelable(false);
        }
        loading.setMessage(message);
        loading.show();
    }

    public void hideLoading() {
        // Does nothing if the dialog was never shown.
        if (loading != null) {
            loading.dismiss();
        }
    }
}
