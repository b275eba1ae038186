/*
 * Builds a drop-down list of the saved emails under the email row and toggles it on each click.
 * The first click inflates one row per entry in the panel's validEmails, wires each row's text to
 * SuggestionClickListener and its delete icon to DeleteAccountClickListener, then stores the popup
 * in panel.popupWindow. Later clicks reuse that stored popup, which DeleteAccountClickListener
 * resizes, SuggestionClickListener dismisses, and FocusDismissListener closes when a field gains
 * focus.
 */
package com.torrora.android.sdk.currentsuccessionporch.absolutespermary;

import com.torrora.android.sdk.ui.login.AccountInputHelper;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.torrora.android.sdk.R;

import java.util.Iterator;
import java.util.Objects;

public class AccountPopupToggleListener implements View.OnClickListener {
    public final AccountInputHelper panel;

    public AccountPopupToggleListener(AccountInputHelper owner) {
        this.panel = owner;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // A null popupWindow means nothing has been built yet; after the first click this block is
        // skipped for good, so sizes read here stay as they were at that moment.
        if (this.panel.popupWindow == null) {
            Log.e("test", "onCreate pop");
            Objects.requireNonNull(this.panel);
            Activity activity = this.panel.activity;
            // Each validEmails entry becomes a row sized to the input row. Rows are built only
            // now, so entries added later are not shown.
            final LinearLayout layout = new LinearLayout(activity);
            layout.setBackgroundColor(0);
            Log.e("test", this.panel.emailLayout.getWidth() + " width");
            int width = this.panel.emailLayout.getWidth();
            int height = this.panel.emailLayout.getHeight();
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height);
            Iterator<String> it = this.panel.validEmails.iterator();
            while (it.hasNext()) {
                String account = it.next();
                View account_item = this.panel.activity.getLayoutInflater().inflate(R.layout.qg_view_login_item, null);
                final TextView suggestionText = account_item.findViewById(R.id.qg_txt_login_item);
                suggestionText.setText(account);
                suggestionText.setOnClickListener(new SuggestionClickListener(this.panel, suggestionText));
                ImageView deleteButton = account_item.findViewById(R.id.qg_img_login_info_delete);
                deleteButton.setOnClickListener(new DeleteAccountClickListener(this.panel, suggestionText, account_item, layout));
                layout.addView(account_item, layoutParams);
            }
            // -2 is WRAP_CONTENT for both width and height.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-2, -2);
            // 1 is VERTICAL, so the rows stack top to bottom.
            layout.setOrientation(1);
            layout.setLayoutParams(params);
            layout.setPadding(1, 1, 1, 1);
            layout.setBackgroundResource(R.drawable.qg_account_pop_bg);
            // 2 is SHOW_DIVIDER_MIDDLE: the divider drawable goes only between rows, not above the
            // first or below the last.
            layout.setShowDividers(2);
            layout.setDividerDrawable(this.panel.activity.getResources().getDrawable(R.drawable.qg_input_divider_s));
            layout.invalidate();
            Activity activity2 = this.panel.activity;
            // The ScrollView lets entries past the fifth scroll inside a popup capped at five
            // rows.
            ScrollView scrollView = new ScrollView(activity2);
            scrollView.addView(layout);
            int width2 = this.panel.emailLayout.getWidth();
            int height2 = this.panel.emailLayout.getHeight();
            // show at most five rows at once
            int accountCount = Math.min(5, this.panel.validEmails.size());
            // With 48px rows and 7 emails this gives 48 * 5 = 240; with no emails it gives 0.
            int popupHeight = height2 * accountCount;
            this.panel.popupWindow = new PopupWindow(scrollView, width2, popupHeight);
            // 1 is INPUT_METHOD_NEEDED, so the popup can sit alongside an open keyboard.
            this.panel.popupWindow.setInputMethodMode(1);
            // 16 is SOFT_INPUT_ADJUST_RESIZE.
            this.panel.popupWindow.setSoftInputMode(16);
        }
        // A click while the list is open closes it and returns, so clicks alternate between
        // showing and hiding.
        if (this.panel.popupWindow.isShowing()) {
            Log.e("test", "dismiss pop");
            this.panel.popupWindow.dismiss();
            return;
        }
        Log.e("test", "show pop");
        this.panel.popupWindow.showAsDropDown(this.panel.emailLayout, 0, 0);
    }
}
