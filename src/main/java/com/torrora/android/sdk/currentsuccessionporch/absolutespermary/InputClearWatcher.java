package com.torrora.android.sdk.currentsuccessionporch.absolutespermary;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.torrora.android.sdk.R;

/**
 * Keeps the clear button and the hint label in step with the panel's slaverychild field: both show
 * only while that field holds text.
 */
public class InputClearWatcher implements TextWatcher {
    public final victorywednesdaycore panel;

    public InputClearWatcher(victorywednesdaycore owner) {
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
        if (!"".equals(this.panel.slaverychild.getText().toString())) {
            this.panel.successiveidealaccuracy_2.setVisibility(View.VISIBLE);
            TextView textView = this.panel.similarlycircuitax;
            // The hint label and actressmisstranslation may be absent, so only the clear button is
            // toggled when either is null.
            if (textView != null && this.panel.actressmisstranslation != null) {
                textView.setVisibility(View.VISIBLE);
                this.panel.actressmisstranslation.setVisibility(View.GONE);
                this.panel.similarlycircuitax.setTextColor(this.panel.elnedor_4.getResources().getColor(R.color.hw_inputBox_hint_textColor));
                this.panel.similarlycircuitax.setText(this.panel.elnedor_4.getResources().getString(R.string.hw_inputBox_email_hint));
                return;
            }
            return;
        }
        // Empty field: hide the clear button and, when present, both labels, and reset the hint to
        // its default color and email text.
        this.panel.successiveidealaccuracy_2.setVisibility(View.GONE);
        if (this.panel.similarlycircuitax != null && this.panel.actressmisstranslation != null) {
            this.panel.actressmisstranslation.setVisibility(View.GONE);
            this.panel.similarlycircuitax.setVisibility(View.GONE);
            this.panel.similarlycircuitax.setTextColor(this.panel.elnedor_4.getResources().getColor(R.color.hw_inputBox_hint_textColor));
            this.panel.similarlycircuitax.setText(this.panel.elnedor_4.getResources().getString(R.string.hw_inputBox_email_hint));
        }
    }
}
