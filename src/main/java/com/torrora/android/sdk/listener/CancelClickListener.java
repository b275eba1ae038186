/*
 * Handles the cancel button of the selectable-list screen: it logs under the fragment's tag, then
 * finishes the whole host activity, not just this fragment.
 */
package com.torrora.android.sdk.listener;

import android.util.Log;
import android.view.View;

import com.torrora.android.sdk.fragment.SelectableListFragment;

/**
 * SelectableListFragment 取消按钮点击事件监听
 */
public class CancelClickListener implements View.OnClickListener {

    public final SelectableListFragment fragment;

    public CancelClickListener(SelectableListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Log.d(fragment.tag, "btnNo onClick");
        fragment.getActivity().finish();
    }

}
