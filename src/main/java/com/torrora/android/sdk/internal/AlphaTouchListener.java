/*
 * A single shared stateless instance dims a view while it is held and restores it on release;
 * returning false leaves the touch unconsumed, so the view's own click handling still runs.
 */
package com.torrora.android.sdk.internal;

import android.view.MotionEvent;
import android.view.View;

/* Dims the touched view while it is pressed. */
public final class AlphaTouchListener implements View.OnTouchListener {
    public static final AlphaTouchListener INSTANCE = new AlphaTouchListener();

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        // Action 0 is ACTION_DOWN, and 1 and 3 are ACTION_UP and ACTION_CANCEL, so a gesture
        // dragged off the view still restores full opacity; moves leave alpha unchanged.
        if (action != 0) {
            if (action == 1 || action == 3) {
                view.setAlpha(1.0f);
            }
        } else {
            view.setAlpha(0.6f);
        }
        return false;
    }
}
