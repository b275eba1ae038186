package com.torrora.android.sdk.organizehellotower.fogseatcinema;

import kotlin.jvm.internal.Intrinsics;

public final class newsperformance extends com.torrora.android.sdk.organizehellotower.ValueHolder<newsperformance.Listener> {

    public interface Listener {
        void onRequestSuccess();

        void onRequestFailed(String message);
    }

    public newsperformance(Listener view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
    }
}
