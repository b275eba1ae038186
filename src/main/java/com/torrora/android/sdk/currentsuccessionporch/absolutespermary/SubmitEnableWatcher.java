package com.torrora.android.sdk.currentsuccessionporch.absolutespermary;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.torrora.android.sdk.R;

/**
 * Toggles the clear button and enables the submit button only when every checked field has at
 * least 6 characters.
 */
public class SubmitEnableWatcher implements TextWatcher {
    public final matpropitiate panel;

    public SubmitEnableWatcher(matpropitiate owner) {
        this.panel = owner;
    }

    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable s) {
        if (!"".equals(this.panel.actressmisstranslation.getText().toString())) {
            this.panel.similarlycircuitax.setVisibility(View.VISIBLE);
        } else {
            this.panel.similarlycircuitax.setVisibility(View.GONE);
        }
        if (this.panel.slaverychild_3 != null) {
            // s is the field just edited; below 6 characters submit is disabled whatever the
            // others hold.
            if (s.length() >= 6) {
                this.panel.slaverychild_3.setBackgroundResource(R.drawable.hw_button_coloured_bg_selector);
                this.panel.slaverychild_3.setClickable(true);
                // The other two fields are checked only when both exist; either one under 6
                // characters turns submit back off.
                if (this.panel.graspchildhoodloaf != null && this.panel.successiveidealaccuracy_2 != null && (this.panel.graspchildhoodloaf.getText().length() < 6 || this.panel.successiveidealaccuracy_2.getText().length() < 6)) {
                    this.panel.slaverychild_3.setBackgroundResource(R.drawable.hw_button_coloured_bg_unable);
                    this.panel.slaverychild_3.setClickable(false);
                    return;
                }
                return;
            }
            this.panel.slaverychild_3.setBackgroundResource(R.drawable.hw_button_coloured_bg_unable);
            this.panel.slaverychild_3.setClickable(false);
        }
    }
}
