/*
 * Forwards a back click on the reset screen to the fragment's callback through onBack. When no
 * callback is set, the click does nothing.
 */
package com.torrora.android.sdk.listener;

import android.view.View;

import com.torrora.android.sdk.fragment.ResetFragment;

public class ResetCallbackClickListener implements View.OnClickListener {

    public final ResetFragment fragment;

    public ResetCallbackClickListener(ResetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ResetFragment.Callback callback = fragment.callback;
        if (callback != null) {
            callback.onBack();
        }
    }

}
