/*
 * Starts the account requests behind the login flow and reports their outcomes to a
 * LoginPresenter.Listener held through ValueHolder. Each method builds a HashMap of form fields
 * and posts it with ApiClient.post to a fixed path. It hands over a result callback wrapped in
 * ForwardingCallback, SyncDataCallback or CacheDataCallback. The result callbacks read the
 * presenter's value only when the reply arrives, so a listener that is null by then is not told.
 */
package com.torrora.android.sdk.organizehellotower.fogseatcinema;

import com.torrora.android.sdk.network.RequestError;
import com.torrora.android.sdk.http.bean.UserData;
import com.torrora.android.sdk.handlers.CacheDataCallback;
import com.torrora.android.sdk.handlers.ForwardingCallback;
import com.torrora.android.sdk.handlers.SyncDataCallback;

import java.util.HashMap;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class LoginPresenter extends com.torrora.android.sdk.organizehellotower.ValueHolder<LoginPresenter.Listener> {

    public interface Listener {
        void onLoginFailed(String message);

        void onLoginSuccess();

        void onSendCodeSuccess(String email, int sendType);

        void onSendCodeFailed(String email, int sendType, String message);

        void onAutoLoginSuccess();

        void onAutoLoginFailed(String message);
    }

    public LoginPresenter(Listener view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
    }

    /**
     * Asks the server to send a code to email. The anonymous callback captures email and sendType
     * and passes both back, so the listener can tell which request a reply belongs to.
     */
    public final void sendEmailCode(String email, int sendType) {
        Intrinsics.checkNotNullParameter(email, "email");
        com.torrora.android.sdk.network.RequestCallback callback = new com.torrora.android.sdk.network.RequestCallback() {
            @Override
            public void onSuccess(Object result) {
                Intrinsics.checkNotNullParameter((JSONObject) result, "result");
                Listener view = LoginPresenter.this.value;
                if (view != null) {
                    view.onSendCodeSuccess(email, sendType);
                }
            }

            @Override
            public void onFailed(RequestError error) {
                Intrinsics.checkNotNullParameter(error, "error");
                Listener view = LoginPresenter.this.value;
                if (view != null) {
                    view.onSendCodeFailed(email, sendType, error.getMessage());
                }
            }
        };
        Intrinsics.checkNotNullParameter(email, "email");
        HashMap<String, Object> map = new HashMap<>();
        map.put("email", email);
        map.put("sendType", Integer.valueOf(sendType));
        com.torrora.android.sdk.network.ApiClient.post("/v1/user/sendCodeByEmail", map, new ForwardingCallback(callback));
    }

    /**
     * Binds an email and password to the current user. The outcome reaches onLoginSuccess or
     * onLoginFailed through LoginResultCallback.
     */
    public final void bindEmail(String email, String code, String passWord) {
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(code, "code");
        Intrinsics.checkNotNullParameter(passWord, "password");
        LoginResultCallback callback = new LoginResultCallback(this);
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(code, "code");
        Intrinsics.checkNotNullParameter(passWord, "passWord");
        HashMap<String, Object> parameter = new HashMap<>();
        // Precondition: QGDataManager.userData must already be set, or checkNotNull throws before
        // any request is posted. Its uid ties the email to that account.
        UserData userData = com.torrora.android.sdk.manager.QGDataManager.userData;
        Intrinsics.checkNotNull(userData);
        parameter.put("uid", userData.getUid());
        parameter.put("email", email);
        parameter.put("code", code);
        // The password is posted only as the MD5 string from SdkUtils.getMD5Str, never in its
        // plain form.
        String passwordMd5 = com.torrora.android.sdk.utils.SdkUtils.getMD5Str(passWord);
        Intrinsics.checkNotNullExpressionValue(passwordMd5, "getMD5Str(passWord)");
        parameter.put("password", passwordMd5);
        com.torrora.android.sdk.network.ApiClient.post("/v1/auth/bindMail", parameter, new ForwardingCallback(callback));
    }

    /** Guest login: the server makes (or finds) the guest account of this device. */
    public final void guestLogin() {
        // The map stays empty unless SdkUtils.isPreRegister reports pre-registration for the SDK
        // context. In that case "prereg"="1" is its only field.
        HashMap<String, Object> parameters = new HashMap<>();
        if (com.torrora.android.sdk.utils.SdkUtils.isPreRegister(com.torrora.android.sdk.SdkCore.INSTANCE.getContext())) {
            parameters.put("prereg", "1");
        }
        com.torrora.android.sdk.network.ApiClient.post("/v1/user/registerVisitor", parameters, new SyncDataCallback(new LoginCallback(this)));
    }

    /** Logs in again with the token saved by the last login. */
    public final void autoLogin(String authToken) {
        // authToken is put as given, without a null check. "prereg" is added under the same
        // pre-registration test as in guestLogin.
        HashMap<String, Object> parameters = new HashMap<>();
        parameters.put("authToken", authToken);
        if (com.torrora.android.sdk.utils.SdkUtils.isPreRegister(com.torrora.android.sdk.SdkCore.INSTANCE.getContext())) {
            parameters.put("prereg", "1");
        }
        com.torrora.android.sdk.network.ApiClient.post("/v1/user/autoLogin", parameters, new CacheDataCallback(new AutoLoginCallback(this)));
    }
}
