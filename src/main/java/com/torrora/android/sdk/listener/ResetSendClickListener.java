/*
 * Forwards a send click on the reset screen to the fragment's callback through onSend. The
 * fragment's callback must be set before the first click.
 */
package com.torrora.android.sdk.listener;

import android.view.View;

import com.torrora.android.sdk.fragment.ResetFragment;

public class ResetSendClickListener implements View.OnClickListener {

    public final ResetFragment fragment;

    public ResetSendClickListener(ResetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.callback.onSend();
    }

}
