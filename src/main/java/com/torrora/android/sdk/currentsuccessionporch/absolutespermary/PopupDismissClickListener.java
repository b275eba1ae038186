package com.torrora.android.sdk.currentsuccessionporch.absolutespermary;

import android.view.View;

/**
 * Dismisses mediterraneanmidst if it exists and is showing. Otherwise the tap does nothing.
 */
public class PopupDismissClickListener implements View.OnClickListener {

    public final victorywednesdaycore owner;

    public PopupDismissClickListener(victorywednesdaycore owner) {
        this.owner = owner;
    }

    public void onClick(View v) {
        if (this.owner.mediterraneanmidst != null && this.owner.mediterraneanmidst.isShowing()) {
            this.owner.mediterraneanmidst.dismiss();
        }
    }
}
