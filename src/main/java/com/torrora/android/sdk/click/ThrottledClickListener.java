package com.torrora.android.sdk.click;

import android.os.SystemClock;
import android.view.View;

/** Passes a click on only when the previous one is at least 500 ms old (no double requests). */
public final class ThrottledClickListener implements View.OnClickListener {
    private static final long INTERVAL_MS = 500;
    private final View.OnClickListener listener;
    /**
     * Starting at -500 lets the first click through: uptime is never below 0, so now minus this is
     * at least 500.
     */
    private long lastClick = -INTERVAL_MS;

    public ThrottledClickListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Uptime does not jump when the wall clock is changed.
        long now = SystemClock.uptimeMillis();
        if (now - lastClick < INTERVAL_MS) {
            return;
        }
        // Only passed clicks reset the window: clicks at 1000, 1300 and 1600 ms pass the first and
        // the third.
        lastClick = now;
        listener.onClick(v);
    }
}
