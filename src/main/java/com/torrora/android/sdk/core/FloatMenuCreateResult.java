/*
 * Three-argument lambda for the menu create result. It logs the success flag and sets
 * FloatManager.showState to MENU_SHOWING only on success.
 */
package com.torrora.android.sdk.core;

import android.view.View;

import com.torrora.android.sdk.floatview.FloatManager;
import com.torrora.android.sdk.manager.FloatShowState;

import kotlin.Unit;

public final class FloatMenuCreateResult extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function3 {
    public static final FloatMenuCreateResult INSTANCE = new FloatMenuCreateResult();

    public FloatMenuCreateResult() {
        super(3);
    }

    public final void onMenuCreate(boolean success, String message, View view) {
        FloatManager.INSTANCE.log(kotlin.jvm.internal.Intrinsics.stringPlus("menu create result: ", Boolean.valueOf(success)));
        // On failure, showState keeps its old value; the message and the view are never read.
        if (success) {
            FloatManager.showState = FloatShowState.MENU_SHOWING;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // A null first argument throws NullPointerException when it is unboxed.
        onMenuCreate(((Boolean) obj).booleanValue(), (String) obj2, (View) obj3);
        return Unit.INSTANCE;
    }
}
