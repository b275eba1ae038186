/*
 * Removes one saved account from both the drop-down list and the stored login record. A click
 * drops the row from the layout built by AccountPopupToggleListener, strips the email from the
 * record's accountNames and from panel.validEmails, and then either closes the popup or resizes it
 * to the remaining entries.
 */
package com.torrora.android.sdk.currentsuccessionporch.absolutespermary;

import com.torrora.android.sdk.ui.login.AccountInputHelper;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class DeleteAccountClickListener implements View.OnClickListener {
    public final AccountInputHelper panel;
    public final TextView suggestionText;
    public final View accountItem;
    public final LinearLayout layout;

    public DeleteAccountClickListener(AccountInputHelper owner, TextView textView, View view, LinearLayout linearLayout) {
        this.panel = owner;
        this.suggestionText = textView;
        this.accountItem = view;
        this.layout = linearLayout;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        com.torrora.android.sdk.data.LoginRecordStore accountInfoHelper = com.torrora.android.sdk.data.LoginRecordStore.Holder.INSTANCE;
        String email = this.suggestionText.getText().toString();
        // If the email being deleted is the one currently typed, the input is cleared so it does
        // not keep a removed account.
        if (this.panel.emailInput.getText().toString().equals(email)) {
            this.panel.emailInput.setText("");
        }
        this.accountItem.setVisibility(View.GONE);
        // The row is detached from the layout, so getChildCount() below counts only the remaining
        // rows.
        this.layout.removeView(this.accountItem);
        com.torrora.android.sdk.data.LoginRecord user = accountInfoHelper.getLoginRecord();
        if (user != null) {
            // Deleting the account the record is signed in with also drops its token and resets
            // its type to 0.
            if (email.equals(user.getAccount())) {
                user.token = null;
                user.type = 0;
            }
            user.accountNames.remove(email);
            // Runs only when a user record exists, after the email is taken out of its
            // accountNames collection.
            accountInfoHelper.save();
        }
        this.panel.validEmails.remove(email);
        // Last row removed: hide moreLayout and close the popup, since an empty list leaves
        // nothing to show.
        if (this.layout.getChildCount() == 0) {
            this.panel.moreLayout.setVisibility(View.GONE);
            this.panel.popupWindow.dismiss();
            this.panel.validEmails.clear();
            return;
        }
        this.layout.invalidate();
        // The height is recomputed from the shrunken validEmails; with 50px rows and 3 emails left
        // it becomes 150.
        this.panel.popupWindow.update(this.panel.emailLayout.getWidth(), this.panel.emailLayout.getHeight() * Math.min(5, this.panel.validEmails.size()));
    }
}
