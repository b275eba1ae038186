package com.torrora.android.sdk.core;

import com.torrora.android.sdk.FloatMenuHandler;

/**
 * The float menu's listener (FloatManager.menuListener); the menu item listeners call it as FloatMenuHandler.
 */
public interface FloatListener extends FloatMenuHandler {
}
