/*
 * Handles the outcome of the register-and-login request. Both paths log, trace, optionally report,
 * and then notify the presenter's listener through the shared onLoginSuccess and onLoginFailed
 * methods. On success it also saves the referral code it was built with, so that code is stored
 * only once registration has gone through.
 */
package com.torrora.android.sdk.organizehellotower.fogseatcinema;

import android.text.TextUtils;
import android.util.Log;

import com.torrora.android.sdk.network.RequestError;
import com.torrora.android.sdk.network.RequestCallback;
import com.torrora.android.sdk.manager.QGDataManager;
import com.torrora.android.sdk.manager.EmptyLoginEventListener;
import com.torrora.android.sdk.listener.LoginEventTraceListener;

/**
 * Result of the register-and-login request.
 */
public final class RegisterCallback implements RequestCallback {
    /**
     * Set at construction and read only on the success path.
     */
    public final String referralCode;
    public final LoginPresenter owner;

    public RegisterCallback(String referralCode, LoginPresenter owner) {
        this.referralCode = referralCode;
        this.owner = owner;
    }

    @Override
    public void onFailed(RequestError error) {
        final String errorInfo = error.getMessage();

        Log.d("LoginEvent", "registerLoginFinishWithFail");
        final LoginEventTraceListener trace = com.torrora.android.sdk.core.CallbackRegistry.loginEventTraceListener;
        // The failure trace text is "register login failed," followed by the error message, e.g.
        // "register login failed,name taken".
        if (null != trace)
            trace.onEvent(LoginEventTraceListener.LoginEvent.REGISTER_FAILED, "register login failed," + errorInfo);
        else
            EmptyLoginEventListener.INSTANCE.onEvent(LoginEventTraceListener.LoginEvent.REGISTER_FAILED, "register login failed," + errorInfo);

        if (QGDataManager.localCache.getConfig().eventReportEnabled) {
            com.torrora.android.sdk.absolutespermary.AppsFlyerManager.get()
                    .sendEvent("SDK_REGISTER_LOGIN_FAILED", null);
        }

        LoginPresenter.Listener listener = owner.value;
        if (listener != null) {
            listener.onLoginFailed(error.getMessage());
        }
    }

    @Override
    public void onSuccess(Object result) {
        Log.d("LoginEvent", "registerLoginFinishWithSuccess");
        final LoginEventTraceListener trace = com.torrora.android.sdk.core.CallbackRegistry.loginEventTraceListener;
        if (null != trace)
            trace.onEvent(LoginEventTraceListener.LoginEvent.REGISTER_SUCCESS, "register login success");
        else
            EmptyLoginEventListener.INSTANCE.onEvent(LoginEventTraceListener.LoginEvent.REGISTER_SUCCESS, "register login success");

        if (QGDataManager.localCache.getConfig().eventReportEnabled) {
            com.torrora.android.sdk.absolutespermary.AppsFlyerManager.get()
                    .sendEvent("SDK_REGISTER_LOGIN_SUCCESS", null);
        }

        // remember the referral code the user registered with
        if (!TextUtils.isEmpty(referralCode)) {
            // TextUtils.isEmpty is true for both null and "", so the save is skipped for either.
            // Otherwise the code goes into the "qg_Users" store under "ReferralCode", even when no
            // listener is set.
            elnedor.prophagesplant.elnedor.SdkHelpers.setParam(
                    com.torrora.android.sdk.SdkCore.INSTANCE.getContext(),
                    "qg_Users", "ReferralCode", referralCode);
        }

        // The listener is read only after the save step, so notifying it is the last thing this
        // method does.
        LoginPresenter.Listener listener = owner.value;
        if (listener != null) {
            listener.onLoginSuccess();
        }
    }
}
