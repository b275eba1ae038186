/*
 * Forwards a click on its view to the held PayStartActivity's onBackPressed, so the button acts
 * like the system back key.
 */
package com.torrora.android.sdk.callbacks.pay;

import android.view.View;

import com.torrora.android.sdk.pay.activity.PayStartActivity;

public final class BackPressClickListener implements View.OnClickListener {
    public final PayStartActivity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PayStartActivity activity = this.activity;

        activity.onBackPressed();
    }

    /**
     * Keeps a strong reference to the activity for as long as the listener lives.
     */
    public BackPressClickListener(PayStartActivity payStartActivity) {
        this.activity = payStartActivity;
    }
}
