/*
 * Closes the saved-email drop-down whenever the watched view gains focus.
 */
package com.torrora.android.sdk.currentsuccessionporch.absolutespermary;

import com.torrora.android.sdk.ui.login.AccountInputHelper;

import android.view.View;

public class FocusDismissListener implements View.OnFocusChangeListener {
    public final AccountInputHelper panel;

    public FocusDismissListener(AccountInputHelper owner) {
        this.panel = owner;
    }

    @Override // android.view.View.OnFocusChangeListener
    public void onFocusChange(View view, boolean hasFocus) {
        // The popup may not be built yet, because AccountPopupToggleListener creates it only on
        // the first click. Losing focus leaves it alone.
        if (hasFocus && this.panel.popupWindow != null && this.panel.popupWindow.isShowing()) {
            this.panel.popupWindow.dismiss();
        }
    }
}
