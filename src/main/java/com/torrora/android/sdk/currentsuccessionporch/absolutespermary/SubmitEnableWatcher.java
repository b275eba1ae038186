/*
 * Text watcher that shows emailEdit's clear icon only while that field has text. It enables
 * submitText only when the edited text, and codeEdit and passwordEdit when both exist, each have
 * at least 6 characters.
 */
package com.torrora.android.sdk.currentsuccessionporch.absolutespermary;

import com.torrora.android.sdk.ui.account.EmailInputController;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.torrora.android.sdk.R;

public class SubmitEnableWatcher implements TextWatcher {
    public final EmailInputController panel;

    public SubmitEnableWatcher(EmailInputController owner) {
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
        if (!"".equals(this.panel.emailEdit.getText().toString())) {
            this.panel.emailClearIcon.setVisibility(View.VISIBLE);
        } else {
            this.panel.emailClearIcon.setVisibility(View.GONE);
        }
        if (this.panel.submitText != null) {
            // s is the edited field's text; at 5 characters or fewer the button drops to the
            // disabled branch below.
            if (s.length() >= 6) {
                this.panel.submitText.setBackgroundResource(R.drawable.hw_button_coloured_bg_selector);
                this.panel.submitText.setClickable(true);
                // This check applies only when both codeEdit and passwordEdit exist. A 5-character
                // code disables the button even with a 6-character s.
                if (this.panel.codeEdit != null && this.panel.passwordEdit != null && (this.panel.codeEdit.getText().length() < 6 || this.panel.passwordEdit.getText().length() < 6)) {
                    this.panel.submitText.setBackgroundResource(R.drawable.hw_button_coloured_bg_unable);
                    this.panel.submitText.setClickable(false);
                    return;
                }
                return;
            }
            this.panel.submitText.setBackgroundResource(R.drawable.hw_button_coloured_bg_unable);
            this.panel.submitText.setClickable(false);
        }
    }
}
