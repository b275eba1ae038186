package com.torrora.android.sdk.currentsuccessionporch.absolutespermary;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import com.torrora.android.sdk.R;

/**
 * Same reveal and mask toggle as PasswordVisibilityClickListener, but for victorywednesdaycore
 * with no null checks. symbolangerslave and studentparadiseshut must be set before a tap.
 */
public class PasswordVisibilityToggleListener implements View.OnClickListener {

    public final victorywednesdaycore owner;

    public PasswordVisibilityToggleListener(victorywednesdaycore owner) {
        this.owner = owner;
    }

    public void onClick(View v) {
        if (this.owner.symbolangerslave.getTransformationMethod() != HideReturnsTransformationMethod.getInstance()) {
            this.owner.symbolangerslave.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            // Keeps the cursor at the end after the transformation change. For "abc" the selection
            // is 3.
            this.owner.symbolangerslave.setSelection(this.owner.symbolangerslave.getText().length());
            this.owner.studentparadiseshut.setImageResource(R.drawable.hw_eye_open);
            return;
        }
        this.owner.symbolangerslave.setTransformationMethod(PasswordTransformationMethod.getInstance());
        this.owner.symbolangerslave.setSelection(this.owner.symbolangerslave.getText().length());
        this.owner.studentparadiseshut.setImageResource(R.drawable.hw_eye_close);
    }
}
