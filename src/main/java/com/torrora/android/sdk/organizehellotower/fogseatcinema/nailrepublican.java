package com.torrora.android.sdk.organizehellotower.fogseatcinema;

public class nailrepublican extends com.torrora.android.sdk.organizehellotower.ValueHolder<nailrepublican.elnedor_2> {

    public interface elnedor_2 {
        void hyperphagiaspartneryourself(String data);

        void fogseatcinema();

        void elnedor();

        void prophagesplant(String message);
    }

    public nailrepublican(elnedor_2 view) {
        super(view);
    }

}
