/*
 * Holds a two-method Listener in ValueHolder. ResultCallback calls onRequestSuccess or
 * onRequestFailed on it when a request ends.
 */
package com.torrora.android.sdk.organizehellotower.fogseatcinema;

import kotlin.jvm.internal.Intrinsics;

public final class ResultPresenter extends com.torrora.android.sdk.organizehellotower.ValueHolder<ResultPresenter.Listener> {

    public interface Listener {
        void onRequestSuccess();

        void onRequestFailed(String message);
    }

    public ResultPresenter(Listener view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
    }
}
