package com.torrora.android.sdk.activity;

import android.view.View;

import com.torrora.android.sdk.span.AgreementClickableSpan;

/** AgreementActivity's second agreement title: opens agreement 2 as its link in the text does. */
public final class hyperphagiaspartneryourself_2 implements View.OnClickListener {
    public final AgreementActivity activity;

    public hyperphagiaspartneryourself_2(AgreementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        new AgreementClickableSpan(activity, 2).onClick(v);
    }
}
