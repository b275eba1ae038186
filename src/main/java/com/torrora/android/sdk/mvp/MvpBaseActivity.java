package com.torrora.android.sdk.mvp;

import android.os.Bundle;

import com.torrora.android.sdk.base.BaseActivity;
import com.torrora.android.sdk.organizehellotower.ValueHolder;

/** A screen with a presenter, made in onCreate. */
public abstract class MvpBaseActivity extends BaseActivity {
    public ValueHolder<?> presenter;

    protected abstract ValueHolder<?> createPresenter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        presenter = createPresenter();
        super.onCreate(savedInstanceState);
    }
}
