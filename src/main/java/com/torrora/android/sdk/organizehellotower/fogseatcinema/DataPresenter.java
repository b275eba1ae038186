/*
 * Holds an optional listener in the inherited value field for DataCallback. That callback calls
 * only onDataReceived and onDataFailed.
 */
package com.torrora.android.sdk.organizehellotower.fogseatcinema;

public final class DataPresenter extends com.torrora.android.sdk.organizehellotower.ValueHolder<DataPresenter.Listener> {
    public interface Listener {
        void onDataReceived(String data);

        void onDataFailed(String error);

        void onResultFailed(String message);

        void onResultReceived(String message);
    }

    public DataPresenter(Listener dataView) {
        super(dataView);
    }
}
