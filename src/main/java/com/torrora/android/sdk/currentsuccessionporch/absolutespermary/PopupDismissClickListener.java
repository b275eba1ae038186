package com.torrora.android.sdk.currentsuccessionporch.absolutespermary;

import com.torrora.android.sdk.ui.login.AccountInputHelper;

import android.view.View;

/**
 * Dismisses popupWindow if it exists and is showing. Otherwise the tap does nothing.
 */
public class PopupDismissClickListener implements View.OnClickListener {

    public final AccountInputHelper owner;

    public PopupDismissClickListener(AccountInputHelper owner) {
        this.owner = owner;
    }

    public void onClick(View v) {
        if (this.owner.popupWindow != null && this.owner.popupWindow.isShowing()) {
            this.owner.popupWindow.dismiss();
        }
    }
}
