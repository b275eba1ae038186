/*
 * Tracks the visible height of an AccountInputHelper's window on every global layout pass and
 * stores it in previousHeight.
 */
package com.torrora.android.sdk.currentsuccessionporch.absolutespermary;

import com.torrora.android.sdk.ui.login.AccountInputHelper;

import android.graphics.Rect;
import android.view.ViewTreeObserver;

public class InputKeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final AccountInputHelper owner;
    public int previousHeight;
    /**
     * One Rect is reused on every pass, and getWindowVisibleDisplayFrame overwrites its bounds
     * each time.
     */
    public final Rect visibleFrame;

    public InputKeyboardLayoutListener(AccountInputHelper owner) {
        this.owner = owner;
        this.visibleFrame = new Rect();
    }

    public void onGlobalLayout() {
        // decorView is dereferenced without a check, so it must be set before the first layout
        // pass.
        this.owner.decorView.getWindowVisibleDisplayFrame(this.visibleFrame);
        int frameHeight = this.visibleFrame.height();
        // remember the visible height for the next layout pass
        this.previousHeight = frameHeight;
    }
}
