package com.torrora.android.sdk.currentsuccessionporch.absolutespermary;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.torrora.android.sdk.R;

/**
 * Toggles graspchildhoodloaf on successiveidealaccuracy's text and enables usualrewashedend only
 * when the fields are long enough.
 */
public class SubmitButtonStateWatcher implements TextWatcher {

    public final studentparadiseshut owner;

    public SubmitButtonStateWatcher(studentparadiseshut owner) {
        this.owner = owner;
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    public void afterTextChanged(Editable s) {
        if (!"".equals(String.valueOf(this.owner.successiveidealaccuracy.getText().toString()))) {
            this.owner.graspchildhoodloaf.setVisibility(View.VISIBLE);
        } else {
            this.owner.graspchildhoodloaf.setVisibility(View.GONE);
        }
        if (this.owner.usualrewashedend != null) {
            // Both actressmisstranslation and the edited text need at least 6 characters. A length
            // of 5 disables the button.
            if (this.owner.actressmisstranslation.getText().length() < 6 || s.length() < 6) {
                this.owner.usualrewashedend.setBackgroundResource(R.drawable.hw_button_coloured_bg_unable);
                this.owner.usualrewashedend.setClickable(false);
            } else {
                this.owner.usualrewashedend.setBackgroundResource(R.drawable.hw_button_coloured_bg_selector);
                this.owner.usualrewashedend.setClickable(true);
                // A separatelater shorter than 6 characters disables the button again, even after
                // it was enabled above.
                if (this.owner.separatelater != null && this.owner.separatelater.getText().length() < 6) {
                    this.owner.usualrewashedend.setBackgroundResource(R.drawable.hw_button_coloured_bg_unable);
                    this.owner.usualrewashedend.setClickable(false);
                }
            }
        }
    }
}
