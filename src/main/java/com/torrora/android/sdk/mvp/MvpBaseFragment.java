package com.torrora.android.sdk.mvp;

import android.os.Bundle;

import com.torrora.android.sdk.base.BaseLoadingFragment;
import com.torrora.android.sdk.organizehellotower.ValueHolder;

/** A loading fragment with a presenter, made in onCreate. */
public abstract class MvpBaseFragment extends BaseLoadingFragment {
    private ValueHolder<?> presenter;

    public abstract ValueHolder<?> createPresenter();

    /**
     * Null until onCreate has run.
     */
    public ValueHolder<?> getPresenter() {
        return presenter;
    }

    /** These pages take no SDK events. */
    @Override
    public boolean isEventEnabled() {
        return false;
    }

    /** Nothing to load by default. */
    @Override
    public void initData() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Made before super.onCreate, so getPresenter already answers during the base onCreate.
        presenter = createPresenter();
        super.onCreate(savedInstanceState);
    }
}
