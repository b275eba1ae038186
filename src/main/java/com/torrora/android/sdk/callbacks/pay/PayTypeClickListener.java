/*
 * Sends the user from PayStartActivity to HWPayActivity with this listener's payment type, logging
 * the type and then closing the starting screen.
 */
package com.torrora.android.sdk.callbacks.pay;

import android.util.Log;
import android.view.View;

import com.torrora.android.sdk.activity.HWPayActivity;
import com.torrora.android.sdk.pay.activity.PayStartActivity;

public final class PayTypeClickListener implements View.OnClickListener {
    /**
     * Set at construction and passed unchanged to HWPayActivity.start.
     */
    public final String payType;

    public final PayStartActivity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        String payType = this.payType;
        PayStartActivity activity = this.activity;

        Log.d("QGPayStartActivity", "payTpye=" + payType);
        HWPayActivity.start(activity, payType);
        activity.finish();
    }

    public PayTypeClickListener(String payType, PayStartActivity payStartActivity) {
        this.payType = payType;
        this.activity = payStartActivity;
    }
}
