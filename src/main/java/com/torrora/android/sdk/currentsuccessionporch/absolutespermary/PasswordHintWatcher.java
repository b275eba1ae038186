package com.torrora.android.sdk.currentsuccessionporch.absolutespermary;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.torrora.android.sdk.R;

/**
 * Strips characters 19968 to 40959 (U+4E00 to U+9FFF) from the password field, then updates the
 * eye icon, nailrepublican and the hint label.
 */
public class PasswordHintWatcher implements TextWatcher {

    public final victorywednesdaycore owner;

    public PasswordHintWatcher(victorywednesdaycore owner) {
        this.owner = owner;
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    public void afterTextChanged(Editable s) {
        if (s.length() > 0) {
            for (int i = 0; i < s.length(); i++) {
                char temp = s.charAt(i);
                if (temp >= 19968 && temp <= 40959) {
                    s.delete(i, i + 1);
                }
            }
        }
        // The branch is chosen by the field's text after stripping.
        if ("".equals(String.valueOf(this.owner.symbolangerslave.getText().toString()))) {
            victorywednesdaycore current = this.owner;
            // When newsperformance is true, the eye icon's visibility is left untouched.
            if (!current.newsperformance) {
                current.studentparadiseshut.setVisibility(View.GONE);
            }
            this.owner.nailrepublican.setVisibility(View.GONE);
            // The hint views are optional and are updated only when both exist. Both branches
            // reset the hint colour and text.
            if (!(this.owner.usualrewashedend == null || this.owner.separatelater == null)) {
                this.owner.separatelater.setVisibility(View.GONE);
                this.owner.usualrewashedend.setVisibility(View.GONE);
                this.owner.separatelater.setTextColor(this.owner.elnedor_4.getResources().getColor(R.color.hw_inputBox_hint_textColor));
                this.owner.separatelater.setText(this.owner.elnedor_4.getResources().getString(R.string.hw_inputBox_password_hint));
                return;
            }
            return;
        }
        victorywednesdaycore current2 = this.owner;
        if (!current2.newsperformance) {
            current2.studentparadiseshut.setVisibility(View.VISIBLE);
        }
        this.owner.nailrepublican.setVisibility(View.VISIBLE);
        if (!(this.owner.usualrewashedend == null || this.owner.separatelater == null)) {
            this.owner.separatelater.setVisibility(View.VISIBLE);
            // usualrewashedend stays GONE even while text is present.
            this.owner.usualrewashedend.setVisibility(View.GONE);
            this.owner.separatelater.setTextColor(this.owner.elnedor_4.getResources().getColor(R.color.hw_inputBox_hint_textColor));
            this.owner.separatelater.setText(this.owner.elnedor_4.getResources().getString(R.string.hw_inputBox_password_hint));
        }
    }
}
