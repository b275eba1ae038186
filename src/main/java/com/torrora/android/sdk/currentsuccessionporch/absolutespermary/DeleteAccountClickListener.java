package com.torrora.android.sdk.currentsuccessionporch.absolutespermary;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Removes one saved account from the dropdown, the panel's list and the stored account data.
 */
public class DeleteAccountClickListener implements View.OnClickListener {
    public final victorywednesdaycore panel;
    public final TextView suggestionText;
    public final View accountItem;
    public final LinearLayout layout;

    public DeleteAccountClickListener(victorywednesdaycore owner, TextView textView, View view, LinearLayout linearLayout) {
        this.panel = owner;
        this.suggestionText = textView;
        this.accountItem = view;
        this.layout = linearLayout;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        com.torrora.android.sdk.paperengland.prophagesplant_2 accountInfoHelper = com.torrora.android.sdk.paperengland.prophagesplant_2.elnedor_2.elnedor;
        String email = this.suggestionText.getText().toString();
        // Clears the field if it holds the account being deleted.
        if (this.panel.slaverychild.getText().toString().equals(email)) {
            this.panel.slaverychild.setText("");
        }
        this.accountItem.setVisibility(View.GONE);
        this.layout.removeView(this.accountItem);
        com.torrora.android.sdk.paperengland.fogseatcinema_2 user = accountInfoHelper.elnedor_4;
        if (user != null) {
            // If the deleted email matches the user's current account, that account's fields are
            // reset too.
            if (email.equals(user.elnedor())) {
                accountInfoHelper.elnedor_4.fogseatcinema = null;
                accountInfoHelper.elnedor_4.elnedor = 0;
            }
            accountInfoHelper.elnedor_4.prophagesplant.remove(email);
            // Runs only when a user record exists, after the email is taken out of its
            // prophagesplant collection.
            accountInfoHelper.prophagesplant();
        }
        this.panel.harvestovercome.remove(email);
        // Last row removed: hide ceremonypsammites and close the popup, since an empty list leaves
        // nothing to show.
        if (this.layout.getChildCount() == 0) {
            this.panel.ceremonypsammites.setVisibility(View.GONE);
            this.panel.mediterraneanmidst.dismiss();
            this.panel.harvestovercome.clear();
            return;
        }
        this.layout.invalidate();
        // Shrinks the popup to match the new count, capped at five rows as when it was built.
        this.panel.mediterraneanmidst.update(this.panel.hyperphagiaspartneryourself.getWidth(), this.panel.hyperphagiaspartneryourself.getHeight() * Math.min(5, this.panel.harvestovercome.size()));
    }
}
