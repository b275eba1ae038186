/*
 * Click listener that switches the password field between plain and masked text and swaps the eye
 * icon to match.
 */
package com.torrora.android.sdk.ui.login;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

import com.torrora.android.sdk.R;

public class PasswordVisibilityListener implements View.OnClickListener {

  public final AccountInputHelper holder;
  public PasswordVisibilityListener(AccountInputHelper holder) {
    this.holder = holder;
  }

  // Toggles between plain and masked password text, keeping the cursor at the end.
  @Override
  public void onClick(View v) {
    // This is an identity check against the shared instance, so any other transformation method
    // counts as masked. Example: a field using PasswordTransformationMethod switches to plain text
    // and shows the open eye.
    if (holder.passwordInput.getTransformationMethod() != HideReturnsTransformationMethod.getInstance()) {
      holder.passwordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
      EditText input = holder.passwordInput;
      // Changing the transformation method re-sets the text and moves the cursor. For an
      // 8-character password, this puts it back at index 8.
      input.setSelection(input.getText().length());
      holder.passwordEyeIcon.setImageResource(R.drawable.hw_eye_open);
    } else {
      holder.passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
      EditText input = holder.passwordInput;
      input.setSelection(input.getText().length());
      holder.passwordEyeIcon.setImageResource(R.drawable.hw_eye_close);
    }
  }
}
