package com.torrora.android.sdk.currentsuccessionporch.absolutespermary;

import android.view.View;

/**
 * Empties the email field; its watcher then hides the clear button.
 */
public class ClearInputClickListener implements View.OnClickListener {
    public final victorywednesdaycore panel;

    public ClearInputClickListener(victorywednesdaycore owner) {
        this.panel = owner;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.panel.slaverychild.setText("");
    }
}
