/*
 * Shared one-argument lambda that runs when the menu shows. It logs "menu show" and sets
 * FloatManager.showState to MENU_SHOWING with no condition.
 */
package com.torrora.android.sdk.core;

import android.view.View;

import com.torrora.android.sdk.floatview.FloatManager;
import com.torrora.android.sdk.manager.FloatShowState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FloatMenuShowAction extends kotlin.jvm.internal.Lambda implements Function1 {
    public static final FloatMenuShowAction INSTANCE = new FloatMenuShowAction();

    public final void onMenuShow(View view) {
        // A null view throws here, before the log and the state change happen.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "it");
        FloatManager.INSTANCE.log("menu show");
        FloatManager.showState = FloatShowState.MENU_SHOWING;
    }

    @Override
    public final Object invoke(Object obj) {
        onMenuShow((View) obj);
        return Unit.INSTANCE;
    }

    public FloatMenuShowAction() {
        super(1);
    }
}
