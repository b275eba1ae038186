package com.torrora.android.sdk.currentsuccessionporch.absolutespermary;

import android.view.View;

/**
 * Empties actressmisstranslation_2 on tap. This fires its text watchers, which then see an empty
 * field.
 */
public final class ClearPasswordClickListener implements View.OnClickListener {

    public final harvestovercome owner;

    public ClearPasswordClickListener(harvestovercome owner) {
        this.owner = owner;
    }

    public final void onClick(View it) {
        harvestovercome translateCategory = this.owner;
        prophagesplant.adventureshampoo.prophagesplant.successiveidealaccuracy.actressmisstranslation(translateCategory, "this$0");
        if (translateCategory.actressmisstranslation_2 != null) {
            translateCategory.actressmisstranslation_2.setText("");
        }
    }
}
