/*
 * Click listener that empties the email field of the given AccountInputHelper and leaves the
 * password field as it is.
 */
package com.torrora.android.sdk.ui.login;

import android.view.View;

public class ClearTextListener implements View.OnClickListener {

  public final AccountInputHelper holder;
  public ClearTextListener(AccountInputHelper holder) {
    this.holder = holder;
  }
  @Override
  public void onClick(View v) {
    holder.emailInput.setText("");
  }
}
