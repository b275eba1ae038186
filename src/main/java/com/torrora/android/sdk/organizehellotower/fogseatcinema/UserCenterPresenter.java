/*
 * Holds the listener for user center results; UserCenterCallback reads it from the inherited value
 * field and calls onUserCenterSuccess or onUserCenterFailed when a request completes.
 */
package com.torrora.android.sdk.organizehellotower.fogseatcinema;

import com.torrora.android.sdk.organizehellotower.ValueHolder;

import org.json.JSONObject;

public final class UserCenterPresenter extends ValueHolder<UserCenterPresenter.Listener> {
    public UserCenterPresenter(Listener view) {
        super(view);
    }

    // ====== interface Listener member function ======
    public interface Listener {
        void onUserDataReceived(JSONObject userData);

        void onRawDataReceived(String result);

        void onUserCenterSuccess();

        void onUserCenterFailed(String error);
    }
    // ====== interface Listener member function ======
}
