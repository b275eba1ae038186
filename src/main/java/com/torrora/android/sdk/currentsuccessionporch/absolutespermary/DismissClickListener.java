package com.torrora.android.sdk.currentsuccessionporch.absolutespermary;

import android.view.View;

/**
 * Calls c() on slaverychild, then dismisses the elnedor dialog on click.
 */
public class DismissClickListener implements View.OnClickListener {
    public final taminsshillinghodmandod panel;

    public DismissClickListener(taminsshillinghodmandod owner) {
        this.panel = owner;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.panel.slaverychild.c();
        this.panel.elnedor.dismiss();
    }
}
