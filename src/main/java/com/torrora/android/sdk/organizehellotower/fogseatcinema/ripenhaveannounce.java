package com.torrora.android.sdk.organizehellotower.fogseatcinema;

/**
 * Presenter whose view reports a message or a no-argument event.
 */
public final class ripenhaveannounce extends com.torrora.android.sdk.organizehellotower.ValueHolder<ripenhaveannounce.elnedor_2> {
    public interface elnedor_2 {
        void chemistryfarvolcano(String message);

        void graspchildhoodloaf();
    }

    public ripenhaveannounce(elnedor_2 verifyView) {
        super(verifyView);
    }
}
