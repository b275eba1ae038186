/*
 * A three-argument lambda run with the result of creating the half float. It logs the success flag
 * through FloatManager and, only on success, sets FloatManager.showState to HALF_SHOWING. A
 * failure is logged but leaves the previous state in place.
 */
package com.torrora.android.sdk.manager;

import android.view.View;

import com.torrora.android.sdk.floatview.FloatManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class HalfFloatCreateResult extends Lambda implements Function3 {
    public static final HalfFloatCreateResult instance = new HalfFloatCreateResult();

    public HalfFloatCreateResult() {
        super(3);
    }

    public final void logHalfCreateResult(boolean success, String tag, View view) {
        FloatManager.INSTANCE.log(Intrinsics.stringPlus("half create result: ", success));
        if (success) {
            FloatManager.showState = FloatShowState.HALF_SHOWING;
        }
    }

    @Override // kotlin.jvm.functions.Function3
    public Object invoke(Object success, Object tag, Object view) {
        // The casts expect a Boolean, a String and a View; unboxing a null success flag would
        // throw a NullPointerException.
        logHalfCreateResult((Boolean) success, (String) tag, (View) view);
        return Unit.INSTANCE;
    }
}
