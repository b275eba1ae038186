/*
 * Touch listener that dismisses the given InfoDialogFragment on any touch event, including the
 * first ACTION_DOWN. It returns true, so the view's own touch handling, such as click detection,
 * does not run.
 */
package com.torrora.android.sdk.listener;

import android.view.MotionEvent;
import android.view.View;

import com.torrora.android.sdk.dialogs.InfoDialogFragment;

public class DialogDismissListener implements View.OnTouchListener {
    public final InfoDialogFragment dialog;

    public DialogDismissListener(InfoDialogFragment dialogFragment) {
        this.dialog = dialogFragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        this.dialog.dismiss();
        return true;
    }
}
