package com.torrora.android.sdk.currentsuccessionporch.absolutespermary;

import android.view.View;

/**
 * Closes the account dropdown when the watched view gains focus.
 */
public class FocusDismissListener implements View.OnFocusChangeListener {
    public final victorywednesdaycore panel;

    public FocusDismissListener(victorywednesdaycore owner) {
        this.panel = owner;
    }

    @Override // android.view.View.OnFocusChangeListener
    public void onFocusChange(View view, boolean hasFocus) {
        // The popup is created lazily, so it may still be null here.
        if (hasFocus && this.panel.mediterraneanmidst != null && this.panel.mediterraneanmidst.isShowing()) {
            this.panel.mediterraneanmidst.dismiss();
        }
    }
}
