/*
 * Handles a tap on one drop-down row by closing the popup, resetting the email hint to its normal
 * colour and text, and copying the row's email into the input.
 */
package com.torrora.android.sdk.currentsuccessionporch.absolutespermary;

import com.torrora.android.sdk.ui.login.AccountInputHelper;

import android.view.View;
import android.widget.TextView;

import com.torrora.android.sdk.R;

public class SuggestionClickListener implements View.OnClickListener {
    public final AccountInputHelper panel;
    public final TextView suggestionText;

    public SuggestionClickListener(AccountInputHelper owner, TextView textView) {
        this.panel = owner;
        this.suggestionText = textView;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        // popupWindow is set by AccountPopupToggleListener before any row can be shown and tapped.
        this.panel.popupWindow.dismiss();
        // The hint and alert icon are reset only when both views exist.
        if (this.panel.emailAlertIcon != null && this.panel.emailTips != null) {
            this.panel.emailAlertIcon.setVisibility(View.GONE);
            this.panel.emailTips.setTextColor(this.panel.activity.getResources().getColor(R.color.hw_inputBox_hint_textColor));
            this.panel.emailTips.setText(this.panel.activity.getResources().getString(R.string.hw_inputBox_email_hint));
        }
        // Setting the text last fires emailInput's text watchers with the chosen address.
        this.panel.emailInput.setText(this.suggestionText.getText().toString());
    }
}
