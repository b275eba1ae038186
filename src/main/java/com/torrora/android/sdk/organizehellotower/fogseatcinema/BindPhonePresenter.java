package com.torrora.android.sdk.organizehellotower.fogseatcinema;

import org.json.JSONObject;

/** Presenter of the phone binding; its view gets the answer's "data" object or the message. */
public final class BindPhonePresenter extends com.torrora.android.sdk.organizehellotower.ValueHolder<BindPhonePresenter.Listener> {

    /**
     * onBindPhoneSuccess gets the answer's "data" object, not the whole answer. onBindPhoneFailed
     * gets the error message only.
     */
    public interface Listener {
        void onBindPhoneSuccess(JSONObject data);

        void onBindPhoneFailed(String message);
    }

    public BindPhonePresenter(Listener view) {
        super(view);
    }
}
