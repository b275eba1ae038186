package com.torrora.android.sdk.organizehellotower.fogseatcinema;

public class nailrepublican extends com.torrora.android.sdk.organizehellotower.ValueHolder<nailrepublican.Listener> {

    public interface Listener {
        void hyperphagiaspartneryourself(String data);

        void fogseatcinema();

        void elnedor();

        void prophagesplant(String message);
    }

    public nailrepublican(Listener view) {
        super(view);
    }

}
