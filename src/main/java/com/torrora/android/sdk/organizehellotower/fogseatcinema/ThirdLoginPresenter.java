/*
 * Holds an optional listener for login and auto-login results in the inherited value field. Unlike
 * the other presenters here, the class is not final, so it can be subclassed.
 */
package com.torrora.android.sdk.organizehellotower.fogseatcinema;

public class ThirdLoginPresenter extends com.torrora.android.sdk.organizehellotower.ValueHolder<ThirdLoginPresenter.Listener> {
    public interface Listener {
        void onAutoLoginFailed(String message);

        void onLoginSuccess();

        void onLoginFailed(String message);

        void onAutoLoginSuccess();
    }

    public ThirdLoginPresenter(Listener loginView) {
        super(loginView);
    }
}
