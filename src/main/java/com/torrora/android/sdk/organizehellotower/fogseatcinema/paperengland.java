package com.torrora.android.sdk.organizehellotower.fogseatcinema;

import kotlin.jvm.internal.Intrinsics;

public final class paperengland extends com.torrora.android.sdk.organizehellotower.ValueHolder<paperengland.Listener> {

    public interface Listener {
        void onRequestSuccess();

        void onRequestFailed(String message);
    }

    public paperengland(Listener view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
    }
}
