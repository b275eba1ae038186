/*
 * Logs a user in with Facebook, or first tries an automatic login with a stored token, and
 * delivers the result to SdkCore as a QGUserHolder. The ThirdLoginPresenter is created with this
 * activity as its Listener, and the onAutoLogin and onLogin hooks receive its outcomes. A failed
 * auto-login falls back to the interactive Facebook flow, whose activity results arrive through
 * onActivityResult. Success delivers state code 1 and finishes; a failed login goes through
 * finishWithResult.
 */
package com.torrora.android.sdk.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.torrora.android.sdk.login.HWLoginActivity;
import com.torrora.android.sdk.model.QGUserHolder;
import com.torrora.android.sdk.mvp.MvpBaseActivity;
import com.torrora.android.sdk.handlers.CacheDataCallback;

import java.util.HashMap;
import java.util.Objects;

public final class FacebookLoginActivity extends MvpBaseActivity implements com.torrora.android.sdk.organizehellotower.fogseatcinema.ThirdLoginPresenter.Listener {
    public static final int REQUEST_CODE;
    /**
     * Reused for each interactive attempt; its loginCallback is replaced with a new
     * FacebookSignInCallback before every init and login.
     */
    public final com.torrora.android.sdk.victorywednesdaycore.FacebookLoginHelper loginHelper;

    @Override
    public com.torrora.android.sdk.organizehellotower.ValueHolder createPresenter() {
        return new com.torrora.android.sdk.organizehellotower.fogseatcinema.ThirdLoginPresenter(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        com.torrora.android.sdk.SdkCore sdk = com.torrora.android.sdk.SdkCore.Holder.INSTANCE;
        super.onCreate(savedInstanceState);
        showLoading("");
        com.torrora.android.sdk.data.LoginRecord savedLogin = com.torrora.android.sdk.data.LoginRecordStore.Holder.INSTANCE.getLoginRecord();
        // Auto-login is tried only when settings allow it and a record exists; otherwise, or when
        // the account or token is empty, control falls to the interactive login below.
        if (!sdk.getSettings().noAutoLogin() && savedLogin != null) {
            String accountId = savedLogin.getAccount();
            String token = savedLogin.token;
            if (!TextUtils.isEmpty(accountId) && !TextUtils.isEmpty(token)) {
                // Log in again with the stored token instead of opening Facebook
                com.torrora.android.sdk.organizehellotower.fogseatcinema.ThirdLoginPresenter presenter = (com.torrora.android.sdk.organizehellotower.fogseatcinema.ThirdLoginPresenter) this.presenter;
                // The presenter comes from createPresenter during super.onCreate, so it
                // must exist by this point.
                Objects.requireNonNull(presenter);
                com.torrora.android.sdk.organizehellotower.fogseatcinema.ThirdAutoLoginCallback autoLoginCallback = new com.torrora.android.sdk.organizehellotower.fogseatcinema.ThirdAutoLoginCallback(presenter);
                HashMap<String, Object> params = new HashMap<>();
                params.put("authToken", token);
                // The request differs only by the prereg key, which is added for a
                // pre-registration context.
                if (com.torrora.android.sdk.utils.SdkUtils.isPreRegister(sdk.getContext())) {
                    params.put("prereg", "1");
                }
                // Returning here leaves the loading view up and skips the interactive login until
                // the presenter calls back.
                com.torrora.android.sdk.network.ApiClient.post("/v1/user/autoLogin", params, new CacheDataCallback(autoLoginCallback));
                return;
            }
        }
        this.loginHelper.loginCallback = new FacebookSignInCallback(this);
        this.loginHelper.init();
        this.loginHelper.login(this);
    }

    /**
     * With the no-login-view setting, the outcome is delivered directly: code 2 when cancelled,
     * otherwise 3 with the message; without that setting, HWLoginActivity is started instead of
     * delivering anything. The activity finishes in both cases.
     */
    public final void finishWithResult(String message, boolean cancelled) {
        com.torrora.android.sdk.SdkCore sdk = com.torrora.android.sdk.SdkCore.Holder.INSTANCE;
        if (sdk.getSettings().isNoLoginView()) {
            QGUserHolder holder = new QGUserHolder();
            if (cancelled) {
                holder.setStateCode(2);
            } else {
                holder.setStateCode(3);
                holder.setMsg(message);
            }

            sdk.deliverLoginResult(holder);
        } else {
            HWLoginActivity.start(this, false);
        }

        this.finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Loading is hidden before each result is handed to the Facebook helper.
        super.onActivityResult(requestCode, resultCode, data);
        this.hideLoading();
        this.loginHelper.handleResult(requestCode, resultCode, data);
    }

    @Override
    public void onAutoLoginSuccess() {
        // Delivers the same state code 1 as onLoginSuccess and finishes.
        this.hideLoading();
        QGUserHolder holder = new QGUserHolder();
        holder.setStateCode(1);
        com.torrora.android.sdk.SdkCore.Holder.INSTANCE.deliverLoginResult(holder);
        this.finish();
    }

    @Override
    public void onLoginSuccess() {
        this.hideLoading();
        QGUserHolder holder = new QGUserHolder();
        holder.setStateCode(1);
        com.torrora.android.sdk.SdkCore.Holder.INSTANCE.deliverLoginResult(holder);
        this.finish();
    }

    @Override
    public void onAutoLoginFailed(String msg) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(msg, "msg");
        // Falls back to the interactive login with a fresh callback; loading stays visible, and
        // msg is not reported.
        com.torrora.android.sdk.victorywednesdaycore.FacebookLoginHelper helper = this.loginHelper;
        helper.loginCallback = new FacebookSignInCallback(this);
        helper.init();
        this.loginHelper.login(this);
    }

    @Override
    public void onLoginFailed(String msg) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(msg, "msg");
        this.hideLoading();
        // Passes cancelled as false, so with the no-login-view setting the caller gets code 3 with
        // msg.
        this.finishWithResult(msg, false);
    }

    static {
        REQUEST_CODE = 0;
    }

    public FacebookLoginActivity() {
        this.loginHelper = new com.torrora.android.sdk.victorywednesdaycore.FacebookLoginHelper();
    }
}
