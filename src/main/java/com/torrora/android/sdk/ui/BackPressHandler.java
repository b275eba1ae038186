package com.torrora.android.sdk.ui;

/** A screen that may take the back press: true when it did. */
public interface BackPressHandler {
    /**
     * Return false to let the caller handle the back press itself.
     */
    boolean onBackPressed();
}
