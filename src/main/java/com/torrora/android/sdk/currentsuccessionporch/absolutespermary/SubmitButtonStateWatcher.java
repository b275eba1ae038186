package com.torrora.android.sdk.currentsuccessionporch.absolutespermary;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.torrora.android.sdk.R;

/**
 * Toggles passwordEyeIcon on passwordEdit's text and enables submitView only
 * when the fields are long enough.
 */
public class SubmitButtonStateWatcher implements TextWatcher {

    public final AccountInputForm owner;

    public SubmitButtonStateWatcher(AccountInputForm owner) {
        this.owner = owner;
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    public void afterTextChanged(Editable s) {
        if (!"".equals(String.valueOf(this.owner.passwordEdit.getText().toString()))) {
            this.owner.passwordEyeIcon.setVisibility(View.VISIBLE);
        } else {
            this.owner.passwordEyeIcon.setVisibility(View.GONE);
        }
        if (this.owner.submitView != null) {
            // Both codeEdit and the edited text need at least 6 characters. A length
            // of 5 disables the button.
            if (this.owner.codeEdit.getText().length() < 6 || s.length() < 6) {
                this.owner.submitView.setBackgroundResource(R.drawable.hw_button_coloured_bg_unable);
                this.owner.submitView.setClickable(false);
            } else {
                this.owner.submitView.setBackgroundResource(R.drawable.hw_button_coloured_bg_selector);
                this.owner.submitView.setClickable(true);
                // An emailEdit shorter than 6 characters disables the button again, even after
                // it was enabled above.
                if (this.owner.emailEdit != null && this.owner.emailEdit.getText().length() < 6) {
                    this.owner.submitView.setBackgroundResource(R.drawable.hw_button_coloured_bg_unable);
                    this.owner.submitView.setClickable(false);
                }
            }
        }
    }
}
