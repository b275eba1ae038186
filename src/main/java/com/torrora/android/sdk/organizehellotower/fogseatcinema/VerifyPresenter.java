/*
 * Holds an optional listener in the inherited value field that receives either a verify failure
 * message or a bare success signal.
 */
package com.torrora.android.sdk.organizehellotower.fogseatcinema;

public final class VerifyPresenter extends com.torrora.android.sdk.organizehellotower.ValueHolder<VerifyPresenter.Listener> {
    public interface Listener {
        void onVerifyFailed(String message);

        void onVerifySuccess();
    }

    public VerifyPresenter(Listener verifyView) {
        super(verifyView);
    }
}
