/*
 * Holds an optional listener in the inherited value field, which AccountDataCallback reads to
 * deliver results. That callback calls only onDataFailed and onDataReceived.
 */
package com.torrora.android.sdk.organizehellotower.fogseatcinema;

import org.json.JSONObject;

public final class AccountDataPresenter extends com.torrora.android.sdk.organizehellotower.ValueHolder<AccountDataPresenter.Listener> {
    public interface Listener {
        void onRequestSuccess();

        void onDataFailed(com.torrora.android.sdk.network.RequestError error);

        void onRequestFailed(String message);

        void onDataReceived(JSONObject json);
    }

    public AccountDataPresenter(Listener accountView) {
        super(accountView);
    }
}
