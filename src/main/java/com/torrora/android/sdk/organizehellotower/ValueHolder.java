package com.torrora.android.sdk.organizehellotower;

/**
 * Base for presenters: keeps the view they report results to.
 */
public abstract class ValueHolder<V> {
    /**
     * Left public and mutable; callbacks read it at result time and skip delivery when it is null,
     * so clearing it detaches the view.
     */
    public V value;

    public ValueHolder(V value) {
        this.value = value;
    }
}
