/*
 * Builds password reset step one. It inflates the layout, wraps it in an EmailInputController for
 * the listeners to read, and wires submit, back-to-login and the back key to listeners that
 * receive this fragment. loginView is never set here; it is left to the code that adds the
 * fragment, before the listeners use it.
 */
package com.torrora.android.sdk.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torrora.android.sdk.R;
import com.torrora.android.sdk.base.BaseEventFragment;
import com.torrora.android.sdk.listener.PasswordBackKeyListener;
import com.torrora.android.sdk.listener.PasswordLoginClickListener;
import com.torrora.android.sdk.listener.PasswordSubmitClickListener;
import com.torrora.android.sdk.login.LoginHost;
import com.torrora.android.sdk.ui.account.EmailInputController;

/** Forgot password, step 1: the account's e-mail, to which a code is sent (sendType 4). */
public class PasswordFragment extends BaseEventFragment {
    public LoginHost loginView;
    public EmailInputController inputView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.hw_fragment_password, container, false);
        inputView = new EmailInputController(requireActivity(), root);
        root.findViewById(R.id.tv_submit).setOnClickListener(new PasswordSubmitClickListener(this));
        root.findViewById(R.id.tv_back_login).setOnClickListener(new PasswordLoginClickListener(this));
        // Lets the root take focus, so key events reach PasswordBackKeyListener.
        root.setFocusableInTouchMode(true);
        root.setOnKeyListener(new PasswordBackKeyListener(this));
        return root;
    }
}
