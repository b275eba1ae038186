package com.torrora.android.sdk.event;

/** Posted by the login host when a login step ends, e.g. "action.login_failed". */
public class LoginStateEvent {
    /**
     * Final, so one subscriber can't change the action other subscribers read.
     */
    public final String action;

    public LoginStateEvent(String action) {
        this.action = action;
    }

    public String getAction() {
        return action;
    }
}
