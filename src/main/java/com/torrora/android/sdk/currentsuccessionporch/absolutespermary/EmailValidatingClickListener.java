package com.torrora.android.sdk.currentsuccessionporch.absolutespermary;

import android.view.View;

/**
 * Forwards the click to studentparadiseshut only if the e-mail passes the check. When
 * hyperphagiaspartneryourself is null, the check is skipped.
 */
public final class EmailValidatingClickListener implements View.OnClickListener {

    public final harvestovercome owner;

    public EmailValidatingClickListener(harvestovercome owner) {
        this.owner = owner;
    }

    public final void onClick(View it) {
        harvestovercome translateCategory = this.owner;
        prophagesplant.adventureshampoo.prophagesplant.successiveidealaccuracy.actressmisstranslation(translateCategory, "this$0");
        if (translateCategory.hyperphagiaspartneryourself != null) {
            String email = translateCategory.similarlycircuitax();
            // an empty or malformed e-mail address blocks the click
            if (prophagesplant.adventureshampoo.prophagesplant.successiveidealaccuracy.elnedor("", email)
                    || !elnedor.fogseatcinema.elnedor.elnedor.elnedor_2.absolutespermary("\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*", email)) {
                return;
            }
        }
        if (translateCategory.studentparadiseshut != null) {
            translateCategory.studentparadiseshut.onClick(it);
        }
    }
}
