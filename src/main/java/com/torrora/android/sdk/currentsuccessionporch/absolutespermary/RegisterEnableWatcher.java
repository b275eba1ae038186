package com.torrora.android.sdk.currentsuccessionporch.absolutespermary;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.torrora.android.sdk.R;

/**
 * Toggles the clear button and enables registration only when every checked field is long enough.
 */
public class RegisterEnableWatcher implements TextWatcher {
    public final studentparadiseshut panel;

    public RegisterEnableWatcher(studentparadiseshut owner) {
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
        if (this.panel.usualrewashedend != null) {
            // Both successiveidealaccuracy and the edited field need at least 4 characters.
            if (this.panel.successiveidealaccuracy.getText().length() < 4 || s.length() < 4) {
                this.panel.usualrewashedend.setBackgroundResource(R.drawable.hw_button_coloured_bg_unable);
                this.panel.usualrewashedend.setClickable(false);
                return;
            }
            this.panel.usualrewashedend.setBackgroundResource(R.drawable.hw_button_coloured_bg_selector);
            this.panel.usualrewashedend.setClickable(true);
            // When separatelater exists, it needs at least 6 characters or the button is disabled
            // again.
            if (this.panel.separatelater != null && this.panel.separatelater.getText().length() < 6) {
                this.panel.usualrewashedend.setBackgroundResource(R.drawable.hw_button_coloured_bg_unable);
                this.panel.usualrewashedend.setClickable(false);
            }
        }
    }
}
