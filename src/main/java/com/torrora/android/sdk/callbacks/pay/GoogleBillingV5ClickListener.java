/*
 * Moves the payment flow from PayStartActivity to GoogleBillingV5Activity when its view is
 * clicked, starting the new screen and closing the chooser.
 */
package com.torrora.android.sdk.callbacks.pay;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.torrora.android.sdk.billing.OrderManager;
import com.torrora.android.sdk.pay.activity.GoogleBillingV5Activity;
import com.torrora.android.sdk.pay.activity.PayStartActivity;

public final class GoogleBillingV5ClickListener implements View.OnClickListener {

    public final PayStartActivity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PayStartActivity activity = this.activity;

        Activity activity2 = activity;
        OrderManager.getInstance();
        Intent intent = new Intent(activity2, GoogleBillingV5Activity.class);
        activity2.startActivity(intent);
        // Finishing after startActivity removes PayStartActivity from the back stack, so pressing
        // back on the billing screen does not return to the chooser.
        activity2.finish();
    }

    public GoogleBillingV5ClickListener(PayStartActivity payStartActivity) {
        this.activity = payStartActivity;
    }
}
