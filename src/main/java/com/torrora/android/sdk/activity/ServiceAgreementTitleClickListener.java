package com.torrora.android.sdk.activity;

import android.view.View;

import com.torrora.android.sdk.span.AgreementClickableSpan;

/** AgreementActivity's first agreement title: opens agreement 1 as its link in the text does. */
public final class ServiceAgreementTitleClickListener implements View.OnClickListener {
    public final AgreementActivity activity;

    public ServiceAgreementTitleClickListener(AgreementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A new span on each tap, aimed at agreement 1, the same as that link in the text.
        new AgreementClickableSpan(activity, 1).onClick(v);
    }
}
