package com.torrora.android.sdk.organizehellotower.fogseatcinema;

/**
 * Non-final presenter whose view takes two message callbacks and two plain events.
 */
public class similarlycircuitax extends com.torrora.android.sdk.organizehellotower.ValueHolder<similarlycircuitax.Listener> {
    public interface Listener {
        void onAutoLoginFailed(String message);

        void onLoginSuccess();

        void onLoginFailed(String message);

        void onAutoLoginSuccess();
    }

    public similarlycircuitax(Listener loginView) {
        super(loginView);
    }
}
