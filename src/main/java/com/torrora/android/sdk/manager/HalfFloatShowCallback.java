/*
 * A one-argument lambda run when the half float is shown. It logs "half show" and sets
 * FloatManager.showState to HALF_SHOWING, the same state that a successful create sets.
 */
package com.torrora.android.sdk.manager;

import android.view.View;

import com.torrora.android.sdk.floatview.FloatManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class HalfFloatShowCallback extends Lambda implements Function1 {
    public static final HalfFloatShowCallback instance = new HalfFloatShowCallback();

    public HalfFloatShowCallback() {
        super(1);
    }

    public final void markHalfShowing(View view) {
        // The shown view has to be non-null even though it is only checked and never read.
        Intrinsics.checkNotNullParameter(view, "it");
        FloatManager.INSTANCE.log("half show");
        FloatManager.showState = FloatShowState.HALF_SHOWING;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object view) {
        markHalfShowing((View) view);
        return Unit.INSTANCE;
    }
}
