/*
 * Builds bind e-mail step one. It takes BindEmailActivity as loginView, wraps the layout in a
 * BindInputView, and wires submit, cancel and the back key to listeners that receive this fragment
 * and read its public fields.
 */
package com.torrora.android.sdk.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.torrora.android.sdk.R;
import com.torrora.android.sdk.activity.BindEmailActivity;
import com.torrora.android.sdk.listener.PhoneBackKeyListener;
import com.torrora.android.sdk.listener.PhoneCancelClickListener;
import com.torrora.android.sdk.listener.PhoneSubmitClickListener;

/** Bind e-mail, step 1: the e-mail to send the code to (send type 2). */
public class PhoneFragment extends Fragment {
    public BindEmailActivity loginView;
    public BindInputView inputView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cast throws ClassCastException under any other activity, so this page works only
        // inside BindEmailActivity.
        loginView = (BindEmailActivity) requireActivity();
        View root = inflater.inflate(R.layout.qg_fragment_bind_phone, container, false);
        inputView = new BindInputView(root);
        root.findViewById(R.id.tv_submit).setOnClickListener(new PhoneSubmitClickListener(this));
        root.findViewById(R.id.tv_cancel).setOnClickListener(new PhoneCancelClickListener(this));
        root.setFocusableInTouchMode(true);
        root.setOnKeyListener(new PhoneBackKeyListener(this));
        return root;
    }
}
