/*
 * Callback the game implements to trace the login flow, with each step reported as one LoginEvent
 * constant plus a message.
 */
package com.torrora.android.sdk.listener;

/** The game's tracer of login steps. */
public interface LoginEventTraceListener {

    /**
     * Most constants come in groups for one login way, such as a start event followed by a success
     * or failed outcome.
     */
    enum LoginEvent {
        SHOW_LOGIN_VIEW,
        CLICK_VIEW_BACK,
        AUTO_LOGIN_SUCCESS,
        AUTO_LOGIN_FAILED,
        EMAIL_LOGIN_START,
        EMAIL_LOGIN_END_WITH_SUCCESS,
        EMAIL_LOGIN_END_WITH_FAILED,
        GUEST_LOGIN_END_WITH_SUCCESS,
        GUEST_LOGIN_END_WITH_FAILED,
        REGISTER_START,
        REGISTER_SUCCESS,
        REGISTER_FAILED,
        FACEBOOK_LOGIN_START,
        FACEBOOK_LOGIN_VERIFY_SUCCESS,
        FACEBOOK_LOGIN_VERIFY_FAILED,
        GOOGLE_LOGIN_START,
        GOOGLE_LOGIN_END_WITH_FAILED,
        GOOGLE_LOGIN_VERIFY_SUCCESS,
        GOOGLE_LOGIN_VERIFY_FAILED
    }

    void onEvent(LoginEvent event, String message);
}
