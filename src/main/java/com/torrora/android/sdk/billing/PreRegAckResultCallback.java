/*
 * Shared, stateless result callback for the acknowledge started on a pre-registration purchase. It
 * checks that the message is non-null and takes no action on the flag or the message, so that
 * outcome is neither reported nor retried.
 */
package com.torrora.android.sdk.billing;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PreRegAckResultCallback extends Lambda implements Function2 {
    public static final PreRegAckResultCallback INSTANCE = new PreRegAckResultCallback();

    public final void handleError(boolean ok, String message) {
        Intrinsics.checkNotNullParameter(message, "$noName_1");
    }

    public PreRegAckResultCallback() {
        super(2);
    }

    @Override
    public Object invoke(Object ok, Object message) {
        handleError(((Boolean) ok).booleanValue(), (String) message);
        return Unit.INSTANCE;
    }
}
