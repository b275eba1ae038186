/*
 * Handles the server's verdict on a third-party login for a LoginPresenter. Both outcomes follow
 * the same order. First they write a debug log line. Next they pick a Google or Facebook trace
 * event from loginType and send it to the registered LoginEventTraceListener, or to
 * EmptyLoginEventListener when none is registered. Then they send a matching AppsFlyer event when
 * the cached config enables event reporting. Last they notify the presenter's listener.
 */
package com.torrora.android.sdk.organizehellotower.fogseatcinema;

import android.util.Log;

import com.torrora.android.sdk.network.RequestError;
import com.torrora.android.sdk.listener.LoginEventTraceListener;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class ThirdLoginVerifyCallback implements com.torrora.android.sdk.network.RequestCallback {

    /**
     * It is compared with "6" through equals, so it must not be null or both handlers throw
     * NullPointerException.
     */
    public final String loginType;
    public final LoginPresenter presenter;

    public ThirdLoginVerifyCallback(String loginType, LoginPresenter presenter) {
        this.loginType = loginType;
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object result) {
        Intrinsics.checkNotNullParameter((JSONObject) result, "result");
        String tag = "LoginEvent";
        String loginType = this.loginType;
        String logMessage = "threeLoginAuthFinishWithSuccess:" + loginType;
        Log.d(tag, logMessage);
        LoginEventTraceListener.LoginEvent event = LoginEventTraceListener.LoginEvent.GOOGLE_LOGIN_VERIFY_SUCCESS;
        // login type "6" is Facebook, anything else is reported as Google
        if (loginType.equals("6")) {
            event = LoginEventTraceListener.LoginEvent.FACEBOOK_LOGIN_VERIFY_SUCCESS;
        }
        // Falling back to EmptyLoginEventListener lets onEvent be called below without a null
        // check.
        LoginEventTraceListener listener = com.torrora.android.sdk.core.CallbackRegistry.loginEventTraceListener;
        if (listener == null) {
            listener = com.torrora.android.sdk.manager.EmptyLoginEventListener.INSTANCE;
        }
        listener.onEvent(event, "third login auth success");
        // Reporting to AppsFlyer depends only on eventReportEnabled in QGDataManager's cached
        // config. The trace event above is sent either way.
        if (com.torrora.android.sdk.manager.QGDataManager.localCache.getConfig().eventReportEnabled) {
            String accountEvent;
            if (loginType.equals("6")) {
                accountEvent = "SDK_FB_LOGIN_AUTH_SUCCESS";
            } else {
                accountEvent = "SDK_GOOGLE_LOGIN_AUTH_SUCCESS";
            }
            com.torrora.android.sdk.absolutespermary.AppsFlyerManager.get().sendEvent(accountEvent, null);
        }
        // The listener is called last, after logging and reporting, and only if the presenter
        // still holds one.
        LoginPresenter.Listener view = this.presenter.value;
        if (view != null) {
            view.onLoginSuccess();
        }
    }

    @Override
    public void onFailed(RequestError error) {
        Intrinsics.checkNotNullParameter(error, "error");
        String loginType = this.loginType;
        String errorMessage = error.getMessage();
        Log.d("LoginEvent", "threeLoginAuthFinishWithFail:" + loginType);
        // The failure path mirrors onSuccess, using the VERIFY_FAILED events and the AUTH_FAILED
        // report names instead.
        LoginEventTraceListener.LoginEvent event = LoginEventTraceListener.LoginEvent.GOOGLE_LOGIN_VERIFY_FAILED;
        if (loginType.equals("6")) {
            event = LoginEventTraceListener.LoginEvent.FACEBOOK_LOGIN_VERIFY_FAILED;
        }
        LoginEventTraceListener listener = com.torrora.android.sdk.core.CallbackRegistry.loginEventTraceListener;
        if (listener == null) {
            listener = com.torrora.android.sdk.manager.EmptyLoginEventListener.INSTANCE;
        }
        // The trace text joins the fixed prefix and the error message with no space, so a message
        // of "timeout" yields "third login auth failed,timeout".
        StringBuilder sb = new StringBuilder();
        sb.append("third login auth failed,");
        sb.append(errorMessage);
        listener.onEvent(event, sb.toString());
        if (com.torrora.android.sdk.manager.QGDataManager.localCache.getConfig().eventReportEnabled) {
            String accountEvent;
            // The same "6" test as the trace event, so the AppsFlyer name always matches the
            // platform chosen above.
            if (loginType.equals("6")) {
                accountEvent = "SDK_FB_LOGIN_AUTH_FAILED";
            } else {
                accountEvent = "SDK_GOOGLE_LOGIN_AUTH_FAILED";
            }
            com.torrora.android.sdk.absolutespermary.AppsFlyerManager.get().sendEvent(accountEvent, null);
        }
        LoginPresenter.Listener view = this.presenter.value;
        if (view != null) {
            view.onLoginFailed(error.getMessage());
        }
    }
}
