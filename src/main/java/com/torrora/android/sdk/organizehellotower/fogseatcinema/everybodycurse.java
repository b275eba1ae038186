package com.torrora.android.sdk.organizehellotower.fogseatcinema;

import org.json.JSONObject;

/** Presenter of the phone binding; its view gets the answer's "data" object or the message. */
public final class everybodycurse extends com.torrora.android.sdk.organizehellotower.ValueHolder<everybodycurse.elnedor_2> {

    public interface elnedor_2 {
        void usualrewashedend(JSONObject data);

        void mediterraneanmidst(String message);
    }

    public everybodycurse(elnedor_2 view) {
        super(view);
    }
}
