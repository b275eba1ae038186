package com.torrora.android.sdk.currentsuccessionporch.absolutespermary;

import android.view.View;

/**
 * Empties the panel's actressmisstranslation field on click.
 */
public class ClearTextClickListener implements View.OnClickListener {
    public final matpropitiate panel;

    public ClearTextClickListener(matpropitiate owner) {
        this.panel = owner;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.panel.actressmisstranslation.setText("");
    }
}
