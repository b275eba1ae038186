package com.torrora.android.sdk.callbacks.pay;

import android.view.View;

import com.torrora.android.sdk.activity.HWPayActivity;
import com.torrora.android.sdk.pay.activity.PayStartActivity;

public final class ClosePayClickListener implements View.OnClickListener {

    public final PayStartActivity activity;
    
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PayStartActivity activity = this.activity;
        
        // An empty pay type is passed to HWPayActivity when the user closes the picker, rather
        // than a chosen method.
        HWPayActivity.start(activity, "");
        activity.finish();
    }

    public ClosePayClickListener(PayStartActivity payStartActivity) {
        this.activity = payStartActivity;
    }
}
