package com.torrora.android.sdk.organizehellotower.fogseatcinema;

import org.json.JSONObject;

/**
 * Presenter for a view that receives failure objects, plain messages or a JSON result.
 */
public final class elnedor_2 extends com.torrora.android.sdk.organizehellotower.ValueHolder<elnedor_2.elnedor_3> {
    public interface elnedor_3 {
        void connectinterpret();

        void currentsuccessionporch(com.torrora.android.sdk.network.RequestError error);

        void absolutespermary(String message);

        void ceremonypsammites(JSONObject json);
    }

    public elnedor_2(elnedor_3 accountView) {
        super(accountView);
    }
}
