/*
 * Holds a two-method Listener in ValueHolder. RequestResultCallback and RequestStatusCallback
 * report success, or an error message, to it.
 */
package com.torrora.android.sdk.organizehellotower.fogseatcinema;

import kotlin.jvm.internal.Intrinsics;

public final class RequestPresenter extends com.torrora.android.sdk.organizehellotower.ValueHolder<RequestPresenter.Listener> {

    public interface Listener {
        void onRequestSuccess();

        void onRequestFailed(String message);
    }

    public RequestPresenter(Listener view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
    }
}
