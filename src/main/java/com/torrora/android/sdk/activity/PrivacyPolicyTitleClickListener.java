package com.torrora.android.sdk.activity;

import android.view.View;

import com.torrora.android.sdk.span.AgreementClickableSpan;

/** AgreementActivity's second agreement title: opens agreement 2 as its link in the text does. */
public final class PrivacyPolicyTitleClickListener implements View.OnClickListener {
    public final AgreementActivity activity;

    public PrivacyPolicyTitleClickListener(AgreementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A new span on each tap, aimed at agreement 2, the same as that link in the text.
        new AgreementClickableSpan(activity, 2).onClick(v);
    }
}
