package com.torrora.android.sdk.currentsuccessionporch.absolutespermary;

import android.view.View;

/**
 * Calls elnedor on slaverychild, then dismisses the dialog.
 */
public class DialogSecondButtonListener implements View.OnClickListener {

    public final taminsshillinghodmandod owner;

    public DialogSecondButtonListener(taminsshillinghodmandod owner) {
        this.owner = owner;
    }

    public void onClick(View v) {
        this.owner.slaverychild.elnedor();
        this.owner.elnedor.dismiss();
    }
}
