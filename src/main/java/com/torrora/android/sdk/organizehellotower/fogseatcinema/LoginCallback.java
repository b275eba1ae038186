/*
 * Handles the outcome of the guest login request. It logs the result, records a trace event,
 * optionally sends a report event, and then calls onLoginSuccess or onLoginFailed on the
 * presenter's listener. The trace and report happen before the listener check, so they are
 * recorded even if the presenter no longer has a listener.
 */
package com.torrora.android.sdk.organizehellotower.fogseatcinema;

import android.util.Log;

import com.torrora.android.sdk.network.RequestError;
import com.torrora.android.sdk.network.RequestCallback;
import com.torrora.android.sdk.manager.QGDataManager;
import com.torrora.android.sdk.manager.EmptyLoginEventListener;
import com.torrora.android.sdk.listener.LoginEventTraceListener;

/**
 * Result of the guest login request.
 */
public final class LoginCallback implements RequestCallback {
    public final LoginPresenter owner;

    public LoginCallback(LoginPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onFailed(RequestError error) {
        // This copy of the message is used only in the trace text, e.g. "guest login failed,no
        // network". The listener gets the text from a second error.getMessage() call.
        String errorInfo = error.getMessage();
        Log.d("LoginEvent", "guestLoginFinishWithFail");
        // falls back to the default tracer when the game set none
        final LoginEventTraceListener trace = com.torrora.android.sdk.core.CallbackRegistry.loginEventTraceListener;
        if (trace != null)
            trace.onEvent(LoginEventTraceListener.LoginEvent.GUEST_LOGIN_END_WITH_FAILED, "guest login failed," + errorInfo);
        else
            EmptyLoginEventListener.INSTANCE.onEvent(LoginEventTraceListener.LoginEvent.GUEST_LOGIN_END_WITH_FAILED, "guest login failed," + errorInfo);

        // Reporting depends on eventReportEnabled from the cached config, read at the moment the
        // result arrives; when it is false, only the log and trace steps run.
        if (QGDataManager.localCache.getConfig().eventReportEnabled) {
            com.torrora.android.sdk.absolutespermary.AppsFlyerManager.get()
                    .sendEvent("SDK_GUEST_LOGIN_FAILED", null);
        }

        LoginPresenter.Listener listener = owner.value;
        if (listener != null) {
            listener.onLoginFailed(error.getMessage());
        }
    }

    @Override
    public void onSuccess(Object result) {
        Log.d("LoginEvent", "guestLoginFinishWithSuccess");
        final LoginEventTraceListener trace = com.torrora.android.sdk.core.CallbackRegistry.loginEventTraceListener;
        if (trace != null)
            trace.onEvent(LoginEventTraceListener.LoginEvent.GUEST_LOGIN_END_WITH_SUCCESS, "guest login success");
        else
            EmptyLoginEventListener.INSTANCE.onEvent(LoginEventTraceListener.LoginEvent.GUEST_LOGIN_END_WITH_SUCCESS, "guest login success");

        if (QGDataManager.localCache.getConfig().eventReportEnabled) {
            com.torrora.android.sdk.absolutespermary.AppsFlyerManager.get()
                    .sendEvent("SDK_GUEST_LOGIN_SUCCESS", null);
        }

        LoginPresenter.Listener listener = owner.value;
        if (listener != null) {
            // Guest, email and register logins all end in this same listener method.
            listener.onLoginSuccess();
        }
    }
}
