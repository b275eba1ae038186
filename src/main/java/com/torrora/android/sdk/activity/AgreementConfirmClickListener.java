package com.torrora.android.sdk.activity;

import android.view.View;

import support.ui.util.LoginUiUtils;

/** AgreementActivity's confirm button: with both boxes ticked the consent is saved and the screen closes, else the warning shows. */
public final class AgreementConfirmClickListener implements View.OnClickListener {
    public final AgreementActivity activity;

    public AgreementConfirmClickListener(AgreementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Both boxes are required. With only one ticked, the warning shows and the screen stays
        // open.
        if (activity.agreeCheckBox1.isChecked() && activity.agreeCheckBox2.isChecked()) {
            // Consent is saved before the screen finishes.
            LoginUiUtils.setChecked(activity, true);
            activity.finish();
        } else {
            activity.showAgreeWarning();
        }
    }
}
