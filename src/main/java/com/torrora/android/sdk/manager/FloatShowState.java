/*
 * Display states for the floating view. The half-float callbacks store HALF_SHOWING in
 * FloatManager.showState.
 */
package com.torrora.android.sdk.manager;

public enum FloatShowState {
    NO_SHOWING,
    HALF_SHOWING,
    WHOLE_SHOWING,
    MENU_SHOWING
}
