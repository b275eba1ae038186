/*
 * Keeps an account form's e-mail clear icon in step with the e-mail field, then asks the shared
 * AccountFormController to refresh its submit button after every edit. Only afterTextChanged does
 * any work, and it reads emailEdit through the owner rather than the Editable it is given.
 */
package com.torrora.android.sdk.currentsuccessionporch.absolutespermary;

import com.torrora.android.sdk.ui.account.AccountFormController;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Shows the clear button emailClearIcon only while emailEdit has text, then
 * calls refreshSubmitButton on the owner.
 */
public final class ClearButtonVisibilityWatcher implements TextWatcher {

    public final AccountFormController owner;

    public ClearButtonVisibilityWatcher(AccountFormController owner) {
        this.owner = owner;
    }

    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(charSequence, "charSequence");
    }

    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(charSequence, "charSequence");
    }

    public final void afterTextChanged(Editable editable) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(editable, "editable");
        // Tests emailEdit's text, not the passed Editable. If emailEdit is null, String.valueOf
        // gives "null", which is not empty, so the icon is made visible.
        if (!kotlin.jvm.internal.Intrinsics.areEqual("", String.valueOf(this.owner.emailEdit == null ? null : this.owner.emailEdit.getText()))) {
            if (this.owner.emailClearIcon != null) {
                this.owner.emailClearIcon.setVisibility(View.VISIBLE);
            }
        } else if (this.owner.emailClearIcon != null) {
            this.owner.emailClearIcon.setVisibility(View.GONE);
        }
        // Runs after the icon change on both branches, so the button state is recomputed on every
        // edit, including one that empties the field.
        AccountFormController.refreshSubmitButton(this.owner);
    }
}
