package com.torrora.android.sdk.currentsuccessionporch.absolutespermary;

import android.graphics.Rect;
import android.view.ViewTreeObserver;

/**
 * Records the window's visible height on each global layout, using owner.decorView as the
 * view.
 */
public class FormKeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final AccountInputForm owner;
    public int previousHeight;
    public final Rect visibleFrame;

    public FormKeyboardLayoutListener(AccountInputForm owner) {
        this.owner = owner;
        // The Rect is reused across layout passes.
        this.visibleFrame = new Rect();
    }

    public void onGlobalLayout() {
        // owner.decorView must be set before the first layout pass.
        this.owner.decorView.getWindowVisibleDisplayFrame(this.visibleFrame);
        int frameHeight = this.visibleFrame.height();
        // remember the visible height for the next layout pass
        this.previousHeight = frameHeight;
    }
}
