/*
 * Shows the agreement text. onCreateView inflates the page, wires OK and starts the agreement
 * request with a callback that holds this fragment. The public handler lets any thread post the
 * text, and applies it on the main looper.
 */
package com.torrora.android.sdk.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.torrora.android.sdk.R;
import com.torrora.android.sdk.listener.AnnouncementLoadCallback;
import com.torrora.android.sdk.listener.AnnouncementOkClickListener;
import com.torrora.android.sdk.network.ApiClient;

/** Agreement text page: loads /v1/system/getAgreement and shows its text; OK goes back. */
public class AnnouncementFragment extends Fragment {
    private TextView contentView;

    /** what 1: obj is the agreement text to show. */
    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1 && contentView != null) {
                contentView.setText((String) msg.obj);
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.hw_fragment_announcement, container, false);
        contentView = root.findViewById(R.id.hw_announcement_content);
        root.findViewById(R.id.hw_announcement_ok).setOnClickListener(new AnnouncementOkClickListener(this));
        // The request runs on each view creation with a null body, so a recreated view loads the
        // text again.
        ApiClient.post("/v1/system/getAgreement", null, new AnnouncementLoadCallback(this));
        return root;
    }
}
