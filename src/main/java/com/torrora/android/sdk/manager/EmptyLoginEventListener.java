/*
 * A shared listener that does nothing: onEvent ignores every login event and message, so it can
 * fill any place that needs a LoginEventTraceListener.
 */
package com.torrora.android.sdk.manager;

import com.torrora.android.sdk.listener.LoginEventTraceListener;

public final class EmptyLoginEventListener implements LoginEventTraceListener {
    public static final EmptyLoginEventListener INSTANCE = new EmptyLoginEventListener();

    @Override // com.torrora.android.sdk.listener.LoginEventTraceListener
    public final void onEvent(LoginEventTraceListener.LoginEvent event, String message) {
    }
}
