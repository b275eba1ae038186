/*
 * Opens Pay129Activity from PayStartActivity when its view is clicked and closes the starting
 * screen.
 */
package com.torrora.android.sdk.callbacks.pay;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.torrora.android.sdk.activity.Pay129Activity;
import com.torrora.android.sdk.pay.activity.PayStartActivity;

public final class Pay129ClickListener implements View.OnClickListener {
    public final PayStartActivity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Activity activity = this.activity;

        activity.startActivity(new Intent(activity, Pay129Activity.class));
        // Finishing right after startActivity keeps PayStartActivity out of the back stack behind
        // Pay129Activity.
        activity.finish();
    }

    public Pay129ClickListener(PayStartActivity payStartActivity) {
        this.activity = payStartActivity;
    }
}
