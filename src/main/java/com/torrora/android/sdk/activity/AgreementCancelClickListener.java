package com.torrora.android.sdk.activity;

import android.view.View;

/** AgreementActivity's cancel button: closes the consent screen without consent. */
public final class AgreementCancelClickListener implements View.OnClickListener {
    public final AgreementActivity activity;

    public AgreementCancelClickListener(AgreementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // No consent is written here, so any stored consent stays as it was.
        activity.finish();
    }
}
