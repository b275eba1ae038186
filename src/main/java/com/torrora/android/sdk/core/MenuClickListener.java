/*
 * Shared click listener for the float icon; its onClick only reads FloatManager.INSTANCE into a
 * local variable and returns.
 */
package com.torrora.android.sdk.core;

import android.view.View;

import com.torrora.android.sdk.floatview.FloatManager;

public final class MenuClickListener implements View.OnClickListener {
    public static final MenuClickListener INSTANCE = new MenuClickListener();

    @Override
    public final void onClick(View view) {
        FloatManager floatManager = FloatManager.INSTANCE;
    }
}
