package com.torrora.android.sdk.currentsuccessionporch.absolutespermary;

import android.view.View;

/**
 * Passes the click to symbolangerslave when it is set. Otherwise the tap is ignored.
 */
public final class DelegatingClickListener implements View.OnClickListener {

    public final harvestovercome owner;

    public DelegatingClickListener(harvestovercome owner) {
        this.owner = owner;
    }

    public final void onClick(View it) {
        harvestovercome translateCategory = this.owner;
        prophagesplant.adventureshampoo.prophagesplant.successiveidealaccuracy.actressmisstranslation(translateCategory, "this$0");
        if (translateCategory.symbolangerslave != null) {
            translateCategory.symbolangerslave.onClick(it);
        }
    }
}
