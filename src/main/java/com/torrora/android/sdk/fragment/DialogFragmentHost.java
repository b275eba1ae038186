package com.torrora.android.sdk.fragment;

import androidx.fragment.app.DialogFragment;

import com.torrora.android.sdk.login.LoginHost;

/** The login dialog; the login screen set as dismissListener is called back after it closes. */
public class DialogFragmentHost extends DialogFragment {
    /**
     * Set by whoever opens the dialog; this class only holds it.
     */
    public LoginHost dismissListener;
}
