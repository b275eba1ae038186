/*
 * Handles a tap on an AccountFormController's password eye icon by swapping the field's
 * transformation method and the icon image. The current method is compared by identity with the
 * HideReturnsTransformationMethod singleton. A match means the text is shown, so the tap masks it;
 * anything else, null included, counts as masked, so the tap reveals it.
 */
package com.torrora.android.sdk.currentsuccessionporch.absolutespermary;

import com.torrora.android.sdk.ui.account.AccountFormController;

import android.text.Editable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import com.torrora.android.sdk.R;

/**
 * Toggles the password field of an AccountFormController between plain and masked text and swaps the eye
 * icon to match. Every view is null-checked, so a missing field or icon is skipped rather than
 * failing.
 */
public final class PasswordVisibilityClickListener implements View.OnClickListener {

    public final AccountFormController owner;

    public PasswordVisibilityClickListener(AccountFormController owner) {
        this.owner = owner;
    }

    public final void onClick(View it) {
        Editable inputText;
        int inputLength;
        AccountFormController controller = this.owner;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(controller, "this$0");
        // If passwordEdit is null, the left side is null and differs from the singleton, so this
        // reveal branch runs and only the icon changes to the open image.
        if ((controller.passwordEdit == null ? null : controller.passwordEdit.getTransformationMethod()) != HideReturnsTransformationMethod.getInstance()) {
            if (controller.passwordEdit != null) {
                controller.passwordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            }
            // After the method changes, the cursor is put at the end of the field's text. An empty
            // field puts it at 0.
            if (!(controller.passwordEdit == null || (inputText = controller.passwordEdit.getText()) == null)) {
                inputLength = inputText.length();
                if (!(controller.passwordEdit == null)) {
                    controller.passwordEdit.setSelection(inputLength);
                }
            }
            if (controller.passwordEyeIcon != null) {
                controller.passwordEyeIcon.setImageResource(R.drawable.hw_eye_open);
                return;
            }
            return;
        }
        // Reached only when the field already uses HideReturnsTransformationMethod. The same
        // cursor and icon steps follow, with the masked values.
        if (controller.passwordEdit != null) {
            controller.passwordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        if (!(controller.passwordEdit == null || (inputText = controller.passwordEdit.getText()) == null)) {
            inputLength = inputText.length();
            if (!(controller.passwordEdit == null)) {
                controller.passwordEdit.setSelection(inputLength);
            }
        }
        if (controller.passwordEyeIcon != null) {
            controller.passwordEyeIcon.setImageResource(R.drawable.hw_eye_close);
        }
    }
}
