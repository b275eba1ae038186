/*
 * Toggles an AccountInputHelper's password field between shown and masked text on each tap,
 * keeping the eye icon image and the cursor in step.
 */
package com.torrora.android.sdk.currentsuccessionporch.absolutespermary;

import com.torrora.android.sdk.ui.login.AccountInputHelper;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import com.torrora.android.sdk.R;

/**
 * Same reveal and mask toggle as PasswordVisibilityClickListener, but for AccountInputHelper
 * with no null checks. passwordInput and passwordEyeIcon must be set before a tap.
 */
public class PasswordVisibilityToggleListener implements View.OnClickListener {

    public final AccountInputHelper owner;

    public PasswordVisibilityToggleListener(AccountInputHelper owner) {
        this.owner = owner;
    }

    public void onClick(View v) {
        // Identity check against the singleton. Any other method, null included, counts as masked,
        // so the tap reveals the text and sets the open-eye image.
        if (this.owner.passwordInput.getTransformationMethod() != HideReturnsTransformationMethod.getInstance()) {
            this.owner.passwordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            // After the method is swapped, moves the cursor to the end of the current text, which
            // is 0 when the field is empty.
            this.owner.passwordInput.setSelection(this.owner.passwordInput.getText().length());
            this.owner.passwordEyeIcon.setImageResource(R.drawable.hw_eye_open);
            return;
        }
        this.owner.passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
        this.owner.passwordInput.setSelection(this.owner.passwordInput.getText().length());
        this.owner.passwordEyeIcon.setImageResource(R.drawable.hw_eye_close);
    }
}
