/*
 * Shared two-argument lambda for touches on the float menu. It only checks that the view and the
 * event are non-null, so a touch changes no state.
 */
package com.torrora.android.sdk.core;

import android.view.MotionEvent;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FloatMenuTouchAction extends kotlin.jvm.internal.Lambda implements Function2 {
    public static final FloatMenuTouchAction INSTANCE = new FloatMenuTouchAction();

    public FloatMenuTouchAction() {
        super(2);
    }

    public final void onTouch(View view, MotionEvent motionEvent) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "$noName_0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(motionEvent, "$noName_1");
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Arguments of any other type throw ClassCastException; the result is always Unit.
        onTouch((View) obj, (MotionEvent) obj2);
        return Unit.INSTANCE;
    }
}
