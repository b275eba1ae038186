/*
 * Cleans each edit to an account form's password field, then syncs that field's eye and clear
 * icons and the shared submit button state. afterTextChanged first deletes the filtered characters
 * in place on the Editable. It then reads passwordEdit through the owner to pick icon visibility,
 * and finally calls AccountFormController.refreshSubmitButton.
 */
package com.torrora.android.sdk.currentsuccessionporch.absolutespermary;

import com.torrora.android.sdk.ui.account.AccountFormController;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Removes characters in U+4E00 to U+9FFF from the password field, then shows or hides the eye icon
 * and passwordClearIcon depending on whether text remains.
 */
public final class HanCharFilterWatcher implements TextWatcher {

    public final AccountFormController owner;

    public HanCharFilterWatcher(AccountFormController owner) {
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
        // Strip CJK unified ideographs from the input
        if (editable.length() > 0) {
            // s walks indexes from 0. e is the last index of the text as it was before any
            // deletion.
            int s = 0;
            int e = editable.length() + -1;
            if (0 <= e) {
                while (true) {
                    int i = s + 1;
                    // '一' is U+4E00 (19968) and 40959 is U+9FFF, so each UTF-16 unit is tested
                    // against that inclusive range. For "a一b", s=1 matches and delete(1,2) leaves
                    // "ab"; i=2 now equals the length, so the loop stops.
                    if ('一' <= editable.charAt(s) && 40959 >= editable.charAt(s)) {
                        // Deleting from the Editable makes Android call the field's text watchers
                        // again with the shortened text.
                        editable.delete(s, i);
                    }
                    // the text may have shrunk after a deletion
                    if (s == e || i >= editable.length()) {
                        break;
                    }
                    s = i;
                }
            }
        }
        // If passwordEdit is null, String.valueOf yields "null", which is not empty, so the branch
        // for present text runs.
        if (!kotlin.jvm.internal.Intrinsics.areEqual("", String.valueOf(this.owner.passwordEdit == null ? null : this.owner.passwordEdit.getText()))) {
            if (this.owner.passwordEyeIcon != null) {
                this.owner.passwordEyeIcon.setVisibility(View.VISIBLE);
            }
            if (this.owner.passwordClearIcon != null) {
                this.owner.passwordClearIcon.setVisibility(View.VISIBLE);
            }
        } else {
            if (this.owner.passwordEyeIcon != null) {
                this.owner.passwordEyeIcon.setVisibility(View.GONE);
            }
            if (this.owner.passwordClearIcon != null) {
                this.owner.passwordClearIcon.setVisibility(View.GONE);
            }
        }
        // Runs after the icon updates on both branches, so the submit button reflects the cleaned
        // text.
        AccountFormController.refreshSubmitButton(this.owner);
    }
}
