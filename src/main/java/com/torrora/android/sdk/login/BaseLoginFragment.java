package com.torrora.android.sdk.login;

import androidx.fragment.app.DialogFragment;

import com.torrora.android.sdk.base.BaseEventFragment;

/** Base of the login home screens: knows its host and a pending third-party login dialog. */
public abstract class BaseLoginFragment extends BaseEventFragment {
    /**
     * Set by HWLoginActivity in showLoginHome or showFragment before the page is shown.
     */
    public LoginHost host;
    public DialogFragment loginDialog;

    public LoginHost getLoginHost() {
        return host;
    }

    public void setLoginHost(LoginHost host) {
        this.host = host;
    }

    /** Shows a status line of the screen; the base screens have none. */
    public void updateStatus(String message) {
    }
}
