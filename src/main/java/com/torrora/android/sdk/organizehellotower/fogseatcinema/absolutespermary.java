package com.torrora.android.sdk.organizehellotower.fogseatcinema;

/** Presenter of a request whose answer logs the user in (type 13); its view gets the data or the message. */
public final class absolutespermary extends com.torrora.android.sdk.organizehellotower.ValueHolder<absolutespermary.elnedor_2> {

    public interface elnedor_2 {
        void matpropitiate(String data);

        void symbolangerslave(String message);
    }

    public absolutespermary(elnedor_2 view) {
        super(view);
    }
}
