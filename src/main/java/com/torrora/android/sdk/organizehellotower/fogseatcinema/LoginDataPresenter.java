package com.torrora.android.sdk.organizehellotower.fogseatcinema;

/** Presenter of a request whose answer logs the user in (type 13); its view gets the data or the message. */
public final class LoginDataPresenter extends com.torrora.android.sdk.organizehellotower.ValueHolder<LoginDataPresenter.Listener> {

    /**
     * onLoggedIn gets the raw "data" string only after LoginDataCallback has handed it to
     * QGDataManager.
     */
    public interface Listener {
        void onLoggedIn(String data);

        void onLoginFailed(String message);
    }

    public LoginDataPresenter(Listener view) {
        super(view);
    }
}
