/*
 * Text watcher that shows codeEdit's clear icon only while that field has text. It also enables
 * submitView only when every length rule below passes. It reads the other fields' lengths on each
 * change, so it must be attached to a field whose edits should re-check the button.
 */
package com.torrora.android.sdk.currentsuccessionporch.absolutespermary;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.torrora.android.sdk.R;

public class RegisterEnableWatcher implements TextWatcher {
    public final AccountInputForm panel;

    public RegisterEnableWatcher(AccountInputForm owner) {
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
        if (!"".equals(this.panel.codeEdit.getText().toString())) {
            this.panel.codeClearIcon.setVisibility(View.VISIBLE);
        } else {
            this.panel.codeClearIcon.setVisibility(View.GONE);
        }
        // Without a submit view, only the clear icon is toggled.
        if (this.panel.submitView != null) {
            // Both passwordEdit and the edited field need at least 4 characters.
            if (this.panel.passwordEdit.getText().length() < 4 || s.length() < 4) {
                this.panel.submitView.setBackgroundResource(R.drawable.hw_button_coloured_bg_unable);
                this.panel.submitView.setClickable(false);
                return;
            }
            this.panel.submitView.setBackgroundResource(R.drawable.hw_button_coloured_bg_selector);
            this.panel.submitView.setClickable(true);
            // When emailEdit exists, it needs at least 6 characters or the button is disabled
            // again.
            if (this.panel.emailEdit != null && this.panel.emailEdit.getText().length() < 6) {
                this.panel.submitView.setBackgroundResource(R.drawable.hw_button_coloured_bg_unable);
                this.panel.submitView.setClickable(false);
            }
        }
    }
}
