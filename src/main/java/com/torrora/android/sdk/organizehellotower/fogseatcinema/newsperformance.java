package com.torrora.android.sdk.organizehellotower.fogseatcinema;

import kotlin.jvm.internal.Intrinsics;

public final class newsperformance extends com.torrora.android.sdk.organizehellotower.ValueHolder<newsperformance.elnedor_2> {

    public interface elnedor_2 {
        void adventureshampoo();

        void harvestovercome(String message);
    }

    public newsperformance(elnedor_2 view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
    }
}
