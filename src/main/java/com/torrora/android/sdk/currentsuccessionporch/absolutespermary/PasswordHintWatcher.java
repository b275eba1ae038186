/*
 * Filters each edit to an AccountInputHelper's password field, then resets that field's icons and
 * hint label. afterTextChanged deletes the filtered characters from the Editable in place. It then
 * reads passwordInput through the owner to choose the empty or non-empty branch, and both branches
 * set the hint text and color to their defaults. passwordInput and passwordClearIcon are used
 * without null checks, and so is passwordEyeIcon whenever passwordMasked is false.
 */
package com.torrora.android.sdk.currentsuccessionporch.absolutespermary;

import com.torrora.android.sdk.ui.login.AccountInputHelper;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.torrora.android.sdk.R;

/**
 * Strips characters 19968 to 40959 (U+4E00 to U+9FFF) from the password field, then updates the
 * eye icon, passwordClearIcon and the hint label.
 */
public class PasswordHintWatcher implements TextWatcher {

    public final AccountInputHelper owner;

    public PasswordHintWatcher(AccountInputHelper owner) {
        this.owner = owner;
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    public void afterTextChanged(Editable s) {
        if (s.length() > 0) {
            // s.length() is re-read on every pass, so after a deletion the loop ends at the
            // shorter length. For "a一b", the delete at i=1 leaves "ab", and the loop stops when i
            // reaches 2.
            for (int i = 0; i < s.length(); i++) {
                char temp = s.charAt(i);
                if (temp >= 19968 && temp <= 40959) {
                    s.delete(i, i + 1);
                }
            }
        }
        // Tests passwordInput's text rather than the Editable s.
        if ("".equals(String.valueOf(this.owner.passwordInput.getText().toString()))) {
            AccountInputHelper current = this.owner;
            // When passwordMasked is true, the eye icon's visibility is left untouched.
            if (!current.passwordMasked) {
                current.passwordEyeIcon.setVisibility(View.GONE);
            }
            this.owner.passwordClearIcon.setVisibility(View.GONE);
            // Tips and alert are changed only when both are non-null. If either is missing,
            // neither one changes.
            if (!(this.owner.passwordAlertIcon == null || this.owner.passwordTips == null)) {
                this.owner.passwordTips.setVisibility(View.GONE);
                this.owner.passwordAlertIcon.setVisibility(View.GONE);
                this.owner.passwordTips.setTextColor(this.owner.activity.getResources().getColor(R.color.hw_inputBox_hint_textColor));
                this.owner.passwordTips.setText(this.owner.activity.getResources().getString(R.string.hw_inputBox_password_hint));
                return;
            }
            return;
        }
        // Non-empty text: the eye icon (unless masked) and the clear icon become visible, and the
        // tips line shows the default hint.
        AccountInputHelper current2 = this.owner;
        if (!current2.passwordMasked) {
            current2.passwordEyeIcon.setVisibility(View.VISIBLE);
        }
        this.owner.passwordClearIcon.setVisibility(View.VISIBLE);
        if (!(this.owner.passwordAlertIcon == null || this.owner.passwordTips == null)) {
            this.owner.passwordTips.setVisibility(View.VISIBLE);
            // passwordAlertIcon stays GONE even while text is present.
            this.owner.passwordAlertIcon.setVisibility(View.GONE);
            this.owner.passwordTips.setTextColor(this.owner.activity.getResources().getColor(R.color.hw_inputBox_hint_textColor));
            this.owner.passwordTips.setText(this.owner.activity.getResources().getString(R.string.hw_inputBox_password_hint));
        }
    }
}
