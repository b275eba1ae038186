package com.torrora.android.sdk.ui.login;

import android.view.View;

/**
 * Clears only the account field; the password field is left as it is.
 */
public class ClearTextListener implements View.OnClickListener {

  public final LoginFormView holder;
  public ClearTextListener(LoginFormView holder) {
    this.holder = holder;
  }
  @Override
  public void onClick(View v) {
    holder.accountInput.setText("");
  }
}
