package com.torrora.android.sdk.currentsuccessionporch.absolutespermary;

import com.torrora.android.sdk.ui.login.AccountInputHelper;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.torrora.android.sdk.R;

/**
 * Keeps the clear button and the hint label in step with the panel's emailInput field: both show
 * only while that field holds text.
 */
public class InputClearWatcher implements TextWatcher {
    public final AccountInputHelper panel;

    public InputClearWatcher(AccountInputHelper owner) {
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
        if (!"".equals(this.panel.emailInput.getText().toString())) {
            this.panel.emailClearIcon.setVisibility(View.VISIBLE);
            TextView textView = this.panel.emailTips;
            // The hint label and emailAlertIcon may be absent, so only the clear button is
            // toggled when either is null.
            if (textView != null && this.panel.emailAlertIcon != null) {
                textView.setVisibility(View.VISIBLE);
                this.panel.emailAlertIcon.setVisibility(View.GONE);
                this.panel.emailTips.setTextColor(this.panel.activity.getResources().getColor(R.color.hw_inputBox_hint_textColor));
                this.panel.emailTips.setText(this.panel.activity.getResources().getString(R.string.hw_inputBox_email_hint));
                return;
            }
            return;
        }
        // Empty field: hide the clear button and, when present, both labels, and reset the hint to
        // its default color and email text.
        this.panel.emailClearIcon.setVisibility(View.GONE);
        if (this.panel.emailTips != null && this.panel.emailAlertIcon != null) {
            this.panel.emailAlertIcon.setVisibility(View.GONE);
            this.panel.emailTips.setVisibility(View.GONE);
            this.panel.emailTips.setTextColor(this.panel.activity.getResources().getColor(R.color.hw_inputBox_hint_textColor));
            this.panel.emailTips.setText(this.panel.activity.getResources().getString(R.string.hw_inputBox_email_hint));
        }
    }
}
