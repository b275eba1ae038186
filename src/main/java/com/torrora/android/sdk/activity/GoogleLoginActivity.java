/*
 * Tries to skip Google sign-in by replaying the token of the last stored login record as an
 * auto-login request, and starts Google sign-in when auto-login is turned off in settings or the
 * record lacks an account or token. Outcomes reach this activity through the presenter's listener
 * methods. Either success path hands the game a result with state code 1 and closes. A failed
 * auto-login falls back to Google sign-in, while a failed login goes through handleLoginFailure.
 * The Google result itself is routed back to the helper in onActivityResult.
 */
package com.torrora.android.sdk.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.torrora.android.sdk.SdkCore;
import com.torrora.android.sdk.handlers.CacheDataCallback;
import com.torrora.android.sdk.data.LoginRecord;
import com.torrora.android.sdk.data.LoginRecordStore;
import com.torrora.android.sdk.google.GoogleSignInHelper;
import com.torrora.android.sdk.login.HWLoginActivity;
import com.torrora.android.sdk.model.QGUserHolder;
import com.torrora.android.sdk.mvp.MvpBaseActivity;
import com.torrora.android.sdk.network.ApiClient;
import com.torrora.android.sdk.organizehellotower.ValueHolder;
import com.torrora.android.sdk.organizehellotower.fogseatcinema.ThirdAutoLoginCallback;
import com.torrora.android.sdk.organizehellotower.fogseatcinema.ThirdLoginPresenter;
import com.torrora.android.sdk.utils.SdkUtils;
import java.util.HashMap;

public final class GoogleLoginActivity extends MvpBaseActivity implements ThirdLoginPresenter.Listener {

    /**
     * Created in the constructor and shared by onCreate, onAutoLoginFailed and onActivityResult;
     * each sign-in here is preceded by init with a fresh GoogleSignInCallback.
     */
    public final GoogleSignInHelper googleSignInHelper;

    public GoogleLoginActivity() {
        this.googleSignInHelper = new GoogleSignInHelper();
    }

    @Override
    public ValueHolder createPresenter() {
        return new ThirdLoginPresenter(GoogleLoginActivity.this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        SdkCore sdk = SdkCore.Holder.INSTANCE;
        super.onCreate(savedInstanceState);
        // The loading view covers the auto-login request or the sign-in screen, and is hidden in
        // onActivityResult and in the success and login-failure callbacks.
        showLoading("");
        LoginRecord lastAccount = LoginRecordStore.Holder.INSTANCE.getLoginRecord();
        // Auto-login needs settings to allow it and a stored record; TextUtils.isEmpty then
        // rejects a null or empty account or token, so either case falls through to Google
        // sign-in.
        if (!sdk.getSettings().noAutoLogin() && lastAccount != null) {
            String username = lastAccount.getAccount();
            String token = lastAccount.token;
            if (!TextUtils.isEmpty(username) && !TextUtils.isEmpty(token)) {
                // Log in again with the stored token instead of showing the Google sign-in
                ThirdLoginPresenter loginPresenter = (ThirdLoginPresenter) this.presenter;
                // The reply to the auto-login request is handled by a callback built on this
                // activity's presenter, wrapped in CacheDataCallback.
                ThirdAutoLoginCallback callback = new ThirdAutoLoginCallback(loginPresenter);
                HashMap<String, Object> params = new HashMap<>();
                params.put("authToken", token);
                // The prereg flag is sent only when the SDK context counts as pre-registration;
                // otherwise the key is left out of the request.
                if (SdkUtils.isPreRegister(sdk.getContext())) {
                    params.put("prereg", "1");
                }
                ApiClient.post("/v1/user/autoLogin", params, new CacheDataCallback(callback));
                // Returning here keeps Google sign-in from starting alongside the auto-login
                // request; if that request fails, onAutoLoginFailed starts it.
                return;
            }
        }
        googleSignInHelper.init(this, new GoogleSignInCallback(this));
        googleSignInHelper.signIn(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        hideLoading();
        // Only the request code and intent reach the helper; resultCode is not passed on.
        googleSignInHelper.handleActivityResult(requestCode, data);
    }

    @Override
    public void onAutoLoginSuccess() {
        hideLoading();
        QGUserHolder holder = new QGUserHolder();
        holder.setStateCode(1);
        SdkCore.Holder.INSTANCE.deliverLoginResult(holder);
        finish();
    }

    @Override
    public void onLoginSuccess() {
        hideLoading();
        QGUserHolder holder = new QGUserHolder();
        holder.setStateCode(1);
        SdkCore.Holder.INSTANCE.deliverLoginResult(holder);
        finish();
    }

    @Override
    public void onAutoLoginFailed(String msg) {
        // Fall back to the Google sign-in flow
        googleSignInHelper.init(this, new GoogleSignInCallback(this));
        googleSignInHelper.signIn(this);
    }

    @Override
    public void onLoginFailed(String msg) {
        hideLoading();
        // actionWay is false here, so without a login view the game receives state code 3 along
        // with this message.
        handleLoginFailure(msg, false);
    }


    /**
     * Without a login view the game gets state code 2 when actionWay is true and 3 otherwise. With
     * one, HWLoginActivity.start is called instead. Either way this activity finishes.
     */
    public final void handleLoginFailure(String msg, boolean actionWay) {
        SdkCore sdk = SdkCore.Holder.INSTANCE;
        if (sdk.getSettings().isNoLoginView()) {
            // Without a login view the result goes straight back to the game
            QGUserHolder holder = new QGUserHolder();
            if (actionWay) {
                holder.setStateCode(2);
            } else {
                holder.setStateCode(3);
                holder.setMsg(msg);
            }
            sdk.deliverLoginResult(holder);
        } else {
            // The second argument is always false on this path.
            HWLoginActivity.start(this, false);
        }
        finish();
    }

    public static final int DEFAULT_CODE = 0;
}
