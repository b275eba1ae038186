package com.torrora.android.sdk.organizehellotower.fogseatcinema;

public class PrivacyPresenter extends com.torrora.android.sdk.organizehellotower.ValueHolder<PrivacyPresenter.Listener> {

    public interface Listener {
        void hyperphagiaspartneryourself(String data);

        void fogseatcinema();

        void elnedor();

        void prophagesplant(String message);
    }

    public PrivacyPresenter(Listener view) {
        super(view);
    }

}
