/*
 * Template fragment that drives setup in a fixed order. onCreateView inflates getLayoutId and
 * calls initView, then looks up a shared loading overlay and message view by fixed ids.
 * onViewCreated then calls initData, once the view hierarchy exists.
 */
package com.torrora.android.sdk.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.torrora.android.sdk.R;
import com.torrora.android.sdk.ui.BackPressHandler;

public abstract class BaseLoadingFragment extends BaseEventFragment implements BackPressHandler {

    public FrameLayout loadingView;
    public TextView loadingMsgView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View parentView = inflater.inflate(getLayoutId(), container, false);
        initView(parentView);
        // findViewById returns null if the layout lacks these ids, so both fields may be null.
        // They are also still unset while initView runs.
        loadingView = parentView.findViewById(R.id.loading_view);
        loadingMsgView = parentView.findViewById(R.id.tv_loading_msg);
        return parentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initData runs only after onCreateView has returned, so views bound in initView are
        // ready.
        initData();
    }

    public abstract int getLayoutId();

    public abstract void initView(View view);

    public abstract void initData();
}
