package com.torrora.android.sdk.currentsuccessionporch.absolutespermary;

import android.view.View;
import android.widget.TextView;

import com.torrora.android.sdk.R;

/**
 * Fills the email field from a tapped row in the saved account dropdown.
 */
public class SuggestionClickListener implements View.OnClickListener {
    public final victorywednesdaycore panel;
    public final TextView suggestionText;

    public SuggestionClickListener(victorywednesdaycore owner, TextView textView) {
        this.panel = owner;
        this.suggestionText = textView;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        // Dismiss first so the popup is gone before the field's text watchers run.
        this.panel.mediterraneanmidst.dismiss();
        if (this.panel.actressmisstranslation != null && this.panel.similarlycircuitax != null) {
            this.panel.actressmisstranslation.setVisibility(View.GONE);
            this.panel.similarlycircuitax.setTextColor(this.panel.elnedor_4.getResources().getColor(R.color.hw_inputBox_hint_textColor));
            this.panel.similarlycircuitax.setText(this.panel.elnedor_4.getResources().getString(R.string.hw_inputBox_email_hint));
        }
        // Setting the text fires the field's watchers, which then update the clear button.
        this.panel.slaverychild.setText(this.suggestionText.getText().toString());
    }
}
