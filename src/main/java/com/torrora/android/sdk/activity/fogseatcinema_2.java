package com.torrora.android.sdk.activity;

import android.view.View;

import com.torrora.android.sdk.span.AgreementClickableSpan;

/** AgreementActivity's first agreement title: opens agreement 1 as its link in the text does. */
public final class fogseatcinema_2 implements View.OnClickListener {
    public final AgreementActivity activity;

    public fogseatcinema_2(AgreementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        new AgreementClickableSpan(activity, 1).onClick(v);
    }
}
