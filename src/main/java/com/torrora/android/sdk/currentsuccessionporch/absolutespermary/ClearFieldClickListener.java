/*
 * Click handler that clears the owning controller's email field, doing nothing when that field is
 * absent.
 */
package com.torrora.android.sdk.currentsuccessionporch.absolutespermary;

import com.torrora.android.sdk.ui.account.AccountFormController;

import android.view.View;
import android.widget.EditText;

/**
 * Empties the owner's emailEdit field when it exists.
 */
public final class ClearFieldClickListener implements View.OnClickListener {
    public final AccountFormController panel;

    public ClearFieldClickListener(AccountFormController owner) {
        this.panel = owner;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        AccountFormController owner = this.panel;
        // Throws a NullPointerException at once if the listener was built with a null owner.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner, "this$0");
        EditText editText = owner.emailEdit;
        // A null field means this form has no email input, so the click is ignored.
        if (editText != null) {
            editText.setText("");
        }
    }
}
