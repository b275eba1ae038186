/*
 * Finds the bind pages' three inputs once from a root view and reads them as trimmed text. This
 * lets one class serve layouts that contain only some of the fields.
 */
package com.torrora.android.sdk.fragment;

import android.view.View;
import android.widget.EditText;

import com.torrora.android.sdk.R;

/** The inputs of the bind e-mail pages (et_email, et_code, et_password; each may be absent). */
public final class BindInputView {
    private final EditText account;
    private final EditText code;
    private final EditText password;

    public BindInputView(View root) {
        account = root.findViewById(R.id.et_email);
        code = root.findViewById(R.id.et_code);
        password = root.findViewById(R.id.et_password);
    }

    public String getAccount() {
        return text(account);
    }

    public String getCode() {
        return text(code);
    }

    public String getPassword() {
        return text(password);
    }

    private static String text(EditText edit) {
        // A missing field reads as "", the same as an empty input, so callers cannot tell a
        // missing field from a blank one.
        return edit == null ? "" : edit.getText().toString().trim();
    }
}
