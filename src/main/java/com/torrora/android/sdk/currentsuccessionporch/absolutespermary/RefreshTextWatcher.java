/*
 * Keeps an account form's submit button current by asking the shared AccountFormController to
 * recompute it after every text change in the watched field.
 */
package com.torrora.android.sdk.currentsuccessionporch.absolutespermary;

import com.torrora.android.sdk.ui.account.AccountFormController;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Calls the owner's refreshSubmitButton after each edit. The before and on hooks only check their
 * argument.
 */
public final class RefreshTextWatcher implements TextWatcher {

    public final AccountFormController owner;

    public RefreshTextWatcher(AccountFormController owner) {
        this.owner = owner;
    }

    public final void afterTextChanged(Editable editable) {
        // The refresh ignores the Editable and uses only the owner, so one instance can watch any
        // field of that form and gives the same result.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(editable, "editable");
        AccountFormController.refreshSubmitButton(this.owner);
    }

    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(charSequence, "charSequence");
    }

    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(charSequence, "charSequence");
    }
}
