package com.torrora.android.sdk.organizehellotower.fogseatcinema;

/**
 * Non-final presenter whose view takes two message callbacks and two plain events.
 */
public class similarlycircuitax extends com.torrora.android.sdk.organizehellotower.ValueHolder<similarlycircuitax.elnedor_2> {
    public interface elnedor_2 {
        void prophagesplant(String message);

        void fogseatcinema();

        void hyperphagiaspartneryourself(String message);

        void elnedor();
    }

    public similarlycircuitax(elnedor_2 loginView) {
        super(loginView);
    }
}
