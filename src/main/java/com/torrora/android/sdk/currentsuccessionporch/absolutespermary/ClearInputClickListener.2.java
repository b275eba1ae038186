package com.torrora.android.sdk.currentsuccessionporch.absolutespermary;

import android.view.View;

/**
 * Empties the input field of a victorywednesdaycore when tapped.
 */
public class ClearInputClickListener implements View.OnClickListener {

    public final victorywednesdaycore owner;

    public ClearInputClickListener(victorywednesdaycore owner) {
        this.owner = owner;
    }

    public void onClick(View v) {
        this.owner.symbolangerslave.setText("");
    }
}
