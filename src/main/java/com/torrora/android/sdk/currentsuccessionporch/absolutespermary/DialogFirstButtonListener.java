package com.torrora.android.sdk.currentsuccessionporch.absolutespermary;

import android.view.View;

/**
 * Calls fogseatcinema on slaverychild, then dismisses the dialog.
 */
public class DialogFirstButtonListener implements View.OnClickListener {

    public final taminsshillinghodmandod owner;

    public DialogFirstButtonListener(taminsshillinghodmandod owner) {
        this.owner = owner;
    }

    public void onClick(View v) {
        this.owner.slaverychild.fogseatcinema();
        this.owner.elnedor.dismiss();
    }
}
