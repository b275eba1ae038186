/*
 * Handles the OK button of the announcement screen: it logs the click, then pops the host
 * activity's fragment back stack to return to the previous entry.
 */
package com.torrora.android.sdk.listener;

import android.util.Log;
import android.view.View;

import com.torrora.android.sdk.fragment.AnnouncementFragment;

/**
 * AnnouncementFragment OK点击事件监听
 */
public class AnnouncementOkClickListener implements View.OnClickListener {

    public final AnnouncementFragment fragment;

    public AnnouncementOkClickListener(AnnouncementFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Log.d("AnnouncementDetailed", "OK_detail onClick");
        fragment.getActivity().getSupportFragmentManager().popBackStack();
    }

}
