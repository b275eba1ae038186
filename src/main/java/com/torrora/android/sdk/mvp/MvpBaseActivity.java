/*
 * Base for screens backed by a presenter. It builds the presenter first and then adds thin
 * wrappers over BaseActivity's loading, title and toast helpers.
 */
package com.torrora.android.sdk.mvp;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.torrora.android.sdk.base.BaseActivity;
import com.torrora.android.sdk.organizehellotower.ValueHolder;

/** A screen with a presenter, made in onCreate. */
public abstract class MvpBaseActivity extends BaseActivity {
    public ValueHolder<?> presenter;

    protected abstract ValueHolder<?> createPresenter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Created before super.onCreate, so the presenter already exists while
        // BaseActivity.onCreate runs and when a subclass's onCreate casts and uses it.
        presenter = createPresenter();
        super.onCreate(savedInstanceState);
    }

    public void showProgressDialog(String message) {
        showLoading(message);
    }

    public void hideProgressDialog() {
        hideLoading();
    }

    public void showToast(String message) {
        // Null or empty messages are dropped without showing anything.
        if (!TextUtils.isEmpty(message)) {
            Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
        }
    }

    public void setHeader(String title) {
        setTitle(title);
    }
}
