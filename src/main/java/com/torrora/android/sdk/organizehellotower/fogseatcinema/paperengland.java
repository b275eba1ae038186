package com.torrora.android.sdk.organizehellotower.fogseatcinema;

import kotlin.jvm.internal.Intrinsics;

public final class paperengland extends com.torrora.android.sdk.organizehellotower.ValueHolder<paperengland.elnedor_2> {

    public interface elnedor_2 {
        void elnedor();

        void prophagesplant(String message);
    }

    public paperengland(elnedor_2 view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
    }
}
