/*
 * Holds the listener that BindCallback reports bind info results to; the callback reads it from
 * the inherited value field when each result arrives.
 */
package com.torrora.android.sdk.organizehellotower.fogseatcinema;

import com.torrora.android.sdk.organizehellotower.ValueHolder;

public final class BindPresenter extends ValueHolder<BindPresenter.Listener> {
    public BindPresenter(Listener view) {
        super(view);
    }

    // ====== interface Listener member function ======
    public interface Listener {
        void onBindDataSuccess(String data);

        void onBindDataFailed(String error);

        void onUnbindSuccess(String data);

        void onUnbindFailed(String error);
    }
    // ====== interface Listener member function ======
}
