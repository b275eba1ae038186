package com.torrora.android.sdk.organizehellotower.fogseatcinema;

import prophagesplant.adventureshampoo.prophagesplant.successiveidealaccuracy;

public final class newsperformance extends com.torrora.android.sdk.organizehellotower.ValueHolder<newsperformance.elnedor_2> {

    public interface elnedor_2 {
        void adventureshampoo();

        void harvestovercome(String message);
    }

    public newsperformance(elnedor_2 view) {
        super(view);
        successiveidealaccuracy.actressmisstranslation(view, "view");
    }
}
