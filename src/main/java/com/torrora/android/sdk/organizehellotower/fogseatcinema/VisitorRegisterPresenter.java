/*
 * Sends the visitor registration request and routes its result to the listener held in the
 * inherited value field. registerVisitor builds an inner callback, collects the parameters, and
 * posts them with the callback wrapped in SyncDataCallback. The inner callback calls
 * onVisitorRegistered or onVisitorRegisterFailed. onRequestSuccess and onRequestFailed are reached
 * through VisitorRequestCallback instead.
 */
package com.torrora.android.sdk.organizehellotower.fogseatcinema;

import com.torrora.android.sdk.handlers.SyncDataCallback;

import java.util.HashMap;

public final class VisitorRegisterPresenter extends com.torrora.android.sdk.organizehellotower.ValueHolder<VisitorRegisterPresenter.Listener> {

    public interface Listener {
        void onRequestFailed(String message);

        void onVisitorRegistered();

        void onVisitorRegisterFailed(String message);

        void onRequestSuccess();
    }

    public VisitorRegisterPresenter(Listener registerListener) {
        super(registerListener);
    }

    public final void registerVisitor() {
        // The callback looks the listener up when the response arrives rather than capturing it
        // now. It therefore reaches whatever listener the presenter holds at that time.
        com.torrora.android.sdk.network.RequestCallback callback = new com.torrora.android.sdk.network.RequestCallback() {
            public void onSuccess(Object obj) {
                Listener registerListener = VisitorRegisterPresenter.this.value;
                if (registerListener != null) {
                    registerListener.onVisitorRegistered();
                }
            }

            public void onFailed(com.torrora.android.sdk.network.RequestError error) {
                Listener registerListener = VisitorRegisterPresenter.this.value;
                if (registerListener != null) {
                    registerListener.onVisitorRegisterFailed(error.getMessage());
                }
            }
        };
        // When isPreRegister is false, this map stays empty and the post carries no parameters.
        HashMap<String, Object> parameters = new HashMap<>();
        if (com.torrora.android.sdk.utils.SdkUtils.isPreRegister(com.torrora.android.sdk.SdkCore.INSTANCE.getContext())) {
            // The "prereg" flag is added only when the check on isPreRegister() is true and is
            // never sent as "0".
            parameters.put("prereg", "1");
        }
        com.torrora.android.sdk.network.ApiClient.post("/v1/user/registerVisitor", parameters, new SyncDataCallback(callback));
    }
}
