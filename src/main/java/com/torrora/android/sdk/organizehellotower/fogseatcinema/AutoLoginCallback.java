/*
 * Handles the outcome of the auto login request for a LoginPresenter. Both paths run the same
 * steps in order. They log the result and send a trace event to the registered
 * LoginEventTraceListener or the empty fallback. When the cached config enables event reporting,
 * they also send a report event. Only then is the presenter's listener told. The trace and report
 * steps run even when the listener is null, so a result is still recorded after the screen has let
 * go of its listener.
 */
package com.torrora.android.sdk.organizehellotower.fogseatcinema;

import android.util.Log;

import com.torrora.android.sdk.network.RequestError;
import com.torrora.android.sdk.network.RequestCallback;
import com.torrora.android.sdk.manager.QGDataManager;
import com.torrora.android.sdk.manager.EmptyLoginEventListener;
import com.torrora.android.sdk.listener.LoginEventTraceListener;

/**
 * Result of the auto login request.
 */
public final class AutoLoginCallback implements RequestCallback {
    /**
     * The listener is read from owner.value when each result arrives, not at construction, so
     * whichever listener is set at completion time is the one notified.
     */
    public final LoginPresenter owner;

    public AutoLoginCallback(LoginPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onFailed(RequestError error) {
        final String errorInfo = error.getMessage();

        Log.d("LoginEvent", "autoLoginFinishWithFail");
        // Unlike the email, guest and register callbacks, the failure trace text here is fixed and
        // does not include the error message.
        final LoginEventTraceListener trace = com.torrora.android.sdk.core.CallbackRegistry.loginEventTraceListener;
        if (trace != null)
            trace.onEvent(LoginEventTraceListener.LoginEvent.AUTO_LOGIN_FAILED, "auto login failed");
        else
            EmptyLoginEventListener.INSTANCE.onEvent(LoginEventTraceListener.LoginEvent.AUTO_LOGIN_FAILED, "auto login failed");

        if (QGDataManager.localCache.getConfig().eventReportEnabled) {
            com.torrora.android.sdk.absolutespermary.AppsFlyerManager.get()
                    .sendEvent("SDK_AUTO_LOGIN_FAILED", null);
        }

        LoginPresenter.Listener listener = owner.value;
        if (listener != null) {
            listener.onAutoLoginFailed(error.getMessage());
        }
    }

    @Override
    public void onSuccess(Object result) {
        Log.d("LoginEvent", "autoLoginFinishWithSuccess");
        final LoginEventTraceListener trace = com.torrora.android.sdk.core.CallbackRegistry.loginEventTraceListener;
        if (trace != null)
            trace.onEvent(LoginEventTraceListener.LoginEvent.AUTO_LOGIN_SUCCESS, "auto login success");
        else
            EmptyLoginEventListener.INSTANCE.onEvent(LoginEventTraceListener.LoginEvent.AUTO_LOGIN_SUCCESS, "auto login success");

        if (QGDataManager.localCache.getConfig().eventReportEnabled) {
            com.torrora.android.sdk.absolutespermary.AppsFlyerManager.get()
                    .sendEvent("SDK_AUTO_LOGIN_SUCCESS", null);
        }

        LoginPresenter.Listener listener = owner.value;
        if (listener != null) {
            listener.onAutoLoginSuccess();
        }
    }
}
