package com.torrora.android.sdk.currentsuccessionporch.absolutespermary;

import android.text.Editable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import com.torrora.android.sdk.R;

/**
 * Toggles the password field of a harvestovercome between plain and masked text and swaps the eye
 * icon to match. Every view is null-checked, so a missing field or icon is skipped rather than
 * failing.
 */
public final class PasswordVisibilityClickListener implements View.OnClickListener {

    public final harvestovercome owner;

    public PasswordVisibilityClickListener(harvestovercome owner) {
        this.owner = owner;
    }

    public final void onClick(View it) {
        Editable inputText;
        int inputLength;
        harvestovercome translateCategory = this.owner;
        prophagesplant.adventureshampoo.prophagesplant.successiveidealaccuracy.actressmisstranslation(translateCategory, "this$0");
        // Any transformation other than HideReturns, including none, counts as masked, so the
        // first tap always reveals the text.
        if ((translateCategory.actressmisstranslation_2 == null ? null : translateCategory.actressmisstranslation_2.getTransformationMethod()) != HideReturnsTransformationMethod.getInstance()) {
            if (translateCategory.actressmisstranslation_2 != null) {
                translateCategory.actressmisstranslation_2.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            }
            // Changing the transformation method can move the cursor, so it is put back at the end
            // of the text. An empty field gives position 0.
            if (!(translateCategory.actressmisstranslation_2 == null || (inputText = translateCategory.actressmisstranslation_2.getText()) == null)) {
                inputLength = inputText.length();
                if (!(translateCategory.actressmisstranslation_2 == null)) {
                    translateCategory.actressmisstranslation_2.setSelection(inputLength);
                }
            }
            // The open-eye icon marks the revealed state. The return keeps the masking branch
            // below from running.
            if (translateCategory.graspchildhoodloaf != null) {
                translateCategory.graspchildhoodloaf.setImageResource(R.drawable.hw_eye_open);
                return;
            }
            return;
        }
        if (translateCategory.actressmisstranslation_2 != null) {
            translateCategory.actressmisstranslation_2.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        if (!(translateCategory.actressmisstranslation_2 == null || (inputText = translateCategory.actressmisstranslation_2.getText()) == null)) {
            inputLength = inputText.length();
            if (!(translateCategory.actressmisstranslation_2 == null)) {
                translateCategory.actressmisstranslation_2.setSelection(inputLength);
            }
        }
        if (translateCategory.graspchildhoodloaf != null) {
            translateCategory.graspchildhoodloaf.setImageResource(R.drawable.hw_eye_close);
        }
    }
}
