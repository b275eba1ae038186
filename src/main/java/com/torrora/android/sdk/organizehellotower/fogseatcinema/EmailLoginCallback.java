/*
 * Handles the outcome of the email login request. Each path logs and sends a trace event to the
 * registered tracer or the empty fallback. It sends a report event when the cached config enables
 * reporting, then notifies the presenter's listener if one is still set. Success and failure go to
 * onLoginSuccess and onLoginFailed, the same methods the guest and register callbacks use, so the
 * listener cannot tell which login produced the result.
 */
package com.torrora.android.sdk.organizehellotower.fogseatcinema;

import android.util.Log;

import com.torrora.android.sdk.network.RequestError;
import com.torrora.android.sdk.network.RequestCallback;
import com.torrora.android.sdk.manager.QGDataManager;
import com.torrora.android.sdk.manager.EmptyLoginEventListener;
import com.torrora.android.sdk.listener.LoginEventTraceListener;

/**
 * Result of the email login request.
 */
public final class EmailLoginCallback implements RequestCallback {
    public final LoginPresenter owner;

    public EmailLoginCallback(LoginPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onFailed(RequestError error) {
        final String errorInfo = error.getMessage();

        Log.d("LoginEvent", "emailLoginFinishWithFail");
        final LoginEventTraceListener trace = com.torrora.android.sdk.core.CallbackRegistry.loginEventTraceListener;
        // The trace text appends the error message after a comma. For example, a message of
        // "timeout" gives "email login failed,timeout", and a null message gives "email login
        // failed,null".
        if (trace != null)
            trace.onEvent(LoginEventTraceListener.LoginEvent.EMAIL_LOGIN_END_WITH_FAILED, "email login failed," + errorInfo);
        else
            EmptyLoginEventListener.INSTANCE.onEvent(LoginEventTraceListener.LoginEvent.EMAIL_LOGIN_END_WITH_FAILED, "email login failed," + errorInfo);

        // The config flag is checked on each result, so a changed setting applies to the next
        // login without rebuilding this callback.
        if (QGDataManager.localCache.getConfig().eventReportEnabled) {
            com.torrora.android.sdk.absolutespermary.AppsFlyerManager.get()
                    .sendEvent("SDK_EMAIL_LOGIN_FAILED", null);
        }

        LoginPresenter.Listener listener = owner.value;
        if (listener != null) {
            listener.onLoginFailed(error.getMessage());
        }
    }

    @Override
    public void onSuccess(Object result) {
        Log.d("LoginEvent", "emailLoginFinishWithSuccess");
        final LoginEventTraceListener trace = com.torrora.android.sdk.core.CallbackRegistry.loginEventTraceListener;
        if (trace != null)
            trace.onEvent(LoginEventTraceListener.LoginEvent.EMAIL_LOGIN_END_WITH_SUCCESS, "email login success");
        else
            EmptyLoginEventListener.INSTANCE.onEvent(LoginEventTraceListener.LoginEvent.EMAIL_LOGIN_END_WITH_SUCCESS, "email login success");

        if (QGDataManager.localCache.getConfig().eventReportEnabled) {
            com.torrora.android.sdk.absolutespermary.AppsFlyerManager.get()
                    .sendEvent("SDK_EMAIL_LOGIN_SUCCESS", null);
        }

        LoginPresenter.Listener listener = owner.value;
        if (listener != null) {
            listener.onLoginSuccess();
        }
    }
}
