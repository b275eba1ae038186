/*
 * A one-argument lambda that registers three handlers for the half-shown float on a callback
 * builder. These are the HalfFloatCreateResult and HalfFloatShowCallback singletons and a new
 * HalfFloatTouchCallback bound to the host activity. invoke casts its argument to the builder
 * type, delegates to registerFloatCallbacks and returns Unit.
 */
package com.torrora.android.sdk.manager;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class HalfFloatCallbacks extends Lambda implements Function1 {

    /**
     * Passed on to each new touch callback, which gives it to restoreWholeView.
     */
    public final Activity hostActivity;

    public HalfFloatCallbacks(Activity activity) {
        super(1);
        this.hostActivity = activity;
    }

    public final void registerFloatCallbacks(elnedor.actressmisstranslation.elnedor.similarlycircuitax.elnedor_2.elnedor_3 callbackBuilder) {
        // A null builder throws here, before any handler is registered.
        Intrinsics.checkNotNullParameter(callbackBuilder, "$this$registerCallback");
        callbackBuilder.fogseatcinema(HalfFloatCreateResult.instance);
        callbackBuilder.prophagesplant(HalfFloatShowCallback.instance);
        // A fresh touch callback is built on each registration because it holds this activity,
        // while the other two handlers are shared.
        callbackBuilder.elnedor(new HalfFloatTouchCallback(this.hostActivity));
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object callbackBuilder) {
        registerFloatCallbacks((elnedor.actressmisstranslation.elnedor.similarlycircuitax.elnedor_2.elnedor_3) callbackBuilder);
        return Unit.INSTANCE;
    }
}
