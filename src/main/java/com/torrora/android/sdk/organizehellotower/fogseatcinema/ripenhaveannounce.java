package com.torrora.android.sdk.organizehellotower.fogseatcinema;

/**
 * Presenter whose view reports a message or a no-argument event.
 */
public final class ripenhaveannounce extends com.torrora.android.sdk.organizehellotower.ValueHolder<ripenhaveannounce.Listener> {
    public interface Listener {
        void onVerifyFailed(String message);

        void onVerifySuccess();
    }

    public ripenhaveannounce(Listener verifyView) {
        super(verifyView);
    }
}
