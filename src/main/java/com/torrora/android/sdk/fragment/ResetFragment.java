/*
 * Inflates the reset page and routes its back, send and verify taps, plus the hardware back key,
 * to four listener objects. Each listener is built with this fragment itself rather than with
 * callback, and the opener assigns callback.
 */
package com.torrora.android.sdk.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.torrora.android.sdk.R;
import com.torrora.android.sdk.listener.ResetBackKeyListener;
import com.torrora.android.sdk.listener.ResetCallbackClickListener;
import com.torrora.android.sdk.listener.ResetSendClickListener;
import com.torrora.android.sdk.listener.ResetVerifyClickListener;

/** Reset page: back, send and verify go to the callback its opener sets; the back key is held. */
public class ResetFragment extends Fragment {
    /**
     * Public and never assigned by this class; the page's opener sets it.
     */
    public Callback callback;

    public interface Callback {
        void onBack();

        void onSend();

        void onVerify();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View root = inflater.inflate(R.layout.hw_fragment_reset, container, false);
        root.findViewById(R.id.hw_reset_back).setOnClickListener(new ResetCallbackClickListener(this));
        root.findViewById(R.id.hw_reset_send).setOnClickListener(new ResetSendClickListener(this));
        root.findViewById(R.id.hw_reset_verify).setOnClickListener(new ResetVerifyClickListener(this));
        // A view's key listener only receives keys while that view has focus, so without this the
        // back-key listener below would not fire in touch mode.
        root.setFocusableInTouchMode(true);
        root.setOnKeyListener(new ResetBackKeyListener(this));
        return root;
    }
}
