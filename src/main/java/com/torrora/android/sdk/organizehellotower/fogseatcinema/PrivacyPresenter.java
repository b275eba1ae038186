/*
 * Holds a four-method Listener for request and result outcomes in ValueHolder. Unlike the other
 * presenters here, its constructor does not null-check view.
 */
package com.torrora.android.sdk.organizehellotower.fogseatcinema;

public class PrivacyPresenter extends com.torrora.android.sdk.organizehellotower.ValueHolder<PrivacyPresenter.Listener> {

    public interface Listener {
        void onRequestFailed(String message);

        void onRequestSuccess();

        void onResultSuccess();

        void onResultFailed(String message);
    }

    public PrivacyPresenter(Listener view) {
        super(view);
    }

}
