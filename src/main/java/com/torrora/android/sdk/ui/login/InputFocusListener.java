/*
 * Focus-change listener that takes an AccountInputHelper but keeps no reference to it and does
 * nothing on focus changes.
 */
package com.torrora.android.sdk.ui.login;

import android.view.View;

public class InputFocusListener implements View.OnFocusChangeListener {
  public InputFocusListener(AccountInputHelper formView) {
  }

  @Override
  public void onFocusChange(View view, boolean hasFocus) {
    // Focus changes are intentionally ignored.
  }
}
