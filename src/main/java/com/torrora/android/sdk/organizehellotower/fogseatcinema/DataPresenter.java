package com.torrora.android.sdk.organizehellotower.fogseatcinema;

/**
 * Presenter whose view gets data as a string plus separate error and message strings.
 */
public final class DataPresenter extends com.torrora.android.sdk.organizehellotower.ValueHolder<DataPresenter.Listener> {
    public interface Listener {
        void everybodycurse(String data);

        void paperengland(String error);

        void sibilatenoticeable(String message);

        void victorywednesdaycore(String message);
    }

    public DataPresenter(Listener dataView) {
        super(dataView);
    }
}
