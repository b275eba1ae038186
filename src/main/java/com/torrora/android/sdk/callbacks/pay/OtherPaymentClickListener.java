package com.torrora.android.sdk.callbacks.pay;

import android.view.View;

import com.torrora.android.sdk.activity.HWPayActivity;
import com.torrora.android.sdk.pay.activity.PayStartActivity;

public final class OtherPaymentClickListener implements View.OnClickListener {

    public final PayStartActivity activity;
    
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PayStartActivity activity = this.activity;
        
        // An empty pay type is passed to HWPayActivity when the user picks another payment, rather
        // than one of the methods listed here.
        HWPayActivity.start(activity, "");
        // Closes this screen after starting the next, so back does not return to it.
        activity.finish();
    }

    public OtherPaymentClickListener(PayStartActivity payStartActivity) {
        this.activity = payStartActivity;
    }
}
