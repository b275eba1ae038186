/*
 * Singleton one-argument Kotlin lambda. When it is invoked with the menu's callback builder, it
 * passes the shared create-result, show and touch handlers to the builder's fogseatcinema,
 * prophagesplant and elnedor methods.
 */
package com.torrora.android.sdk.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FloatMenuCallbacks extends kotlin.jvm.internal.Lambda implements Function1 {
    public static final FloatMenuCallbacks INSTANCE = new FloatMenuCallbacks();

    public FloatMenuCallbacks() {
        super(1);
    }

    // Registers the create result, show and touch callbacks of the float menu
    public final void register(elnedor.actressmisstranslation.elnedor.similarlycircuitax.elnedor_2.elnedor_3 callbackBuilder) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callbackBuilder, "$this$registerCallback");
        callbackBuilder.fogseatcinema(FloatMenuCreateResult.INSTANCE);
        callbackBuilder.prophagesplant(FloatMenuShowAction.INSTANCE);
        callbackBuilder.elnedor(FloatMenuTouchAction.INSTANCE);
    }

    @Override
    public final Object invoke(Object callbackBuilder) {
        // An argument that is not the builder type throws ClassCastException here; otherwise the
        // lambda always returns Unit.
        register((elnedor.actressmisstranslation.elnedor.similarlycircuitax.elnedor_2.elnedor_3) callbackBuilder);
        return Unit.INSTANCE;
    }
}
