/*
 * Watches global layout passes and compares the window's visible height with the height from the
 * previous pass, using the owning controller's decorView as the source of the visible frame.
 */
package com.torrora.android.sdk.currentsuccessionporch.absolutespermary;

import com.torrora.android.sdk.ui.account.EmailInputController;

import android.graphics.Rect;
import android.view.ViewTreeObserver;

import java.util.Objects;

public class KeyboardHeightListener implements ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * A value of 0 means no pass has been measured yet, so the first pass is never compared.
     */
    public int lastHeight;
    public final EmailInputController panel;
    public final Rect visibleFrame;

    public KeyboardHeightListener(EmailInputController owner) {
        this.panel = owner;
        this.visibleFrame = new Rect();
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public void onGlobalLayout() {
        this.panel.decorView.getWindowVisibleDisplayFrame(this.visibleFrame);
        int currentHeight = this.visibleFrame.height();
        int previousHeight = this.lastHeight;
        // visible area grew by more than 150px since the last layout
        if (previousHeight != 0 && previousHeight <= currentHeight + 150 && previousHeight + 150 < currentHeight) {
            Objects.requireNonNull(this.panel);
        }
        // The height is stored on every pass, so each comparison is against the layout just before
        // it.
        this.lastHeight = currentHeight;
    }
}
