package com.torrora.android.sdk.mvp;

import android.os.Bundle;

import com.torrora.android.sdk.base.BaseActivity;
import com.torrora.android.sdk.organizehellotower.ValueHolder;

/** A screen with a presenter: created in onCreate, detached from the view in onDestroy. */
public abstract class MvpBaseActivity extends BaseActivity {
    public ValueHolder presenter;

    public abstract ValueHolder createPresenter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = createPresenter();
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            presenter.value = null;
        }
        super.onDestroy();
    }
}
