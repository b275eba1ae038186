/*
 * Handles the submit tap on the email login form. It checks the email and password fields and
 * styles each one as error or normal. Only when both pass does it show a progress dialog, report a
 * start event, clear the current user and post the name and hashed password to the login endpoint.
 * The reply goes to a SaveDataCallback around an EmailLoginCallback built from the host activity's
 * presenter. The state it reads lives on the LoginFragment, its AccountInputHelper views and the
 * HWLoginActivity host.
 */
package com.torrora.android.sdk.internal;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torrora.android.sdk.R;
import com.torrora.android.sdk.SdkCore;
import com.torrora.android.sdk.handlers.SaveDataCallback;
import com.torrora.android.sdk.absolutespermary.AppsFlyerManager;
import com.torrora.android.sdk.manager.EmptyLoginEventListener;
import com.torrora.android.sdk.core.CallbackRegistry;
import com.torrora.android.sdk.manager.QGDataManager;
import com.torrora.android.sdk.listener.LoginEventTraceListener;
import com.torrora.android.sdk.login.HWLoginActivity;
import com.torrora.android.sdk.login.LoginFragment;
import com.torrora.android.sdk.login.LoginHost;
import com.torrora.android.sdk.network.ApiClient;
import com.torrora.android.sdk.organizehellotower.fogseatcinema.EmailLoginCallback;
import com.torrora.android.sdk.organizehellotower.fogseatcinema.LoginPresenter;
import com.torrora.android.sdk.utils.SdkUtils;
import com.torrora.android.sdk.ui.login.AccountInputHelper;

import base.common.util.ui.CommonUtils;

import java.util.HashMap;

public final class LoginClickListener implements View.OnClickListener {
    public final LoginFragment fragment;

    public LoginClickListener(LoginFragment loginFragment) {
        this.fragment = loginFragment;
    }

    /* Validates the email and password inputs, then starts the email login request. */
    @Override
    public final void onClick(View view) {
        LoginFragment loginFragment = this.fragment;
        // Work is done only when validateAgreement() returns false; a true result skips both
        // validation and the request.
        if (!loginFragment.validateAgreement()) {
            AccountInputHelper inputView = loginFragment.loginViews;
            String password = "";
            String account;
            // With no input helper the account stays null, which fails the emptiness check below
            // and stops the request.
            if (inputView == null) {
                account = null;
            } else {
                String email = inputView.emailInput.getText().toString();
                boolean emailValid;
                if (email != null && !"".equals(email)) {
                    emailValid = CommonUtils.matchesRegex("\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*", email);
                } else {
                    emailValid = false;
                }
                if (!emailValid) {
                    ImageView emailErrorIcon = inputView.emailAlertIcon;
                    // The icon and tip views are optional; when either is missing only the input
                    // box background switches to the error style.
                    if (emailErrorIcon != null && inputView.emailTips != null) {
                        emailErrorIcon.setVisibility(View.VISIBLE);
                        inputView.emailTips.setVisibility(View.VISIBLE);
                        inputView.emailTips.setTextColor(inputView.activity.getResources()
                                .getColor(R.color.hw_alert_content_textColor));
                        if (TextUtils.isEmpty(email)) {
                            inputView.emailTips.setText(R.string.hw_error_email_empty);
                        } else {
                            inputView.emailTips.setText(R.string.hw_error_email_invalid);
                        }
                    }
                    inputView.emailLayout.setBackgroundResource(R.drawable.hw_inputbox_bg_error);
                } else {
                    ImageView emailErrorIcon = inputView.emailAlertIcon;
                    if (emailErrorIcon != null && inputView.emailTips != null) {
                        emailErrorIcon.setVisibility(View.GONE);
                        inputView.emailTips.setTextColor(inputView.activity.getResources()
                                .getColor(R.color.hw_inputBox_hint_textColor));
                        inputView.emailTips.setText(inputView.activity.getResources()
                                .getString(R.string.hw_inputBox_email_hint));
                    }
                    inputView.emailLayout.setBackgroundResource(R.drawable.hw_inputbox_bg_normal);
                }
                // An invalid email becomes an empty account rather than null; both block the
                // request in the same way.
                if (emailValid) {
                    account = inputView.emailInput.getText().toString();
                } else {
                    account = "";
                }
            }
            // The password is checked even when the email failed, so one tap can mark both fields
            // with their errors.
            AccountInputHelper passwordInput = loginFragment.loginViews;
            // With no input helper the password becomes null, which blocks the request just as an
            // invalid email does.
            if (passwordInput == null) {
                password = null;
            } else {
                String passwordText = passwordInput.passwordInput.getText().toString();
                // Any text of six or more characters passes: "abc12" (5) fails and "abc123"
                // passes; an empty field fails the same length rule, and the tip then shows the
                // empty-field message.
                boolean passwordValid = CommonUtils.matchesRegex("^.{6,}$", passwordText);
                if (!passwordValid) {
                    ImageView passwordErrorIcon = passwordInput.passwordAlertIcon;
                    if (passwordErrorIcon != null && passwordInput.passwordTips != null) {
                        passwordErrorIcon.setVisibility(View.VISIBLE);
                        passwordInput.passwordTips.setVisibility(View.VISIBLE);
                        passwordInput.passwordTips.setTextColor(passwordInput.activity.getResources()
                                .getColor(R.color.hw_alert_content_textColor));
                        if (TextUtils.isEmpty(passwordText)) {
                            passwordInput.passwordTips.setText(R.string.hw_error_password_empty);
                        } else {
                            passwordInput.passwordTips.setText(R.string.hw_error_password_invalid);
                        }
                    }
                    passwordInput.passwordLayout.setBackgroundResource(R.drawable.hw_inputbox_bg_error);
                } else {
                    ImageView passwordErrorIcon = passwordInput.passwordAlertIcon;
                    if (passwordErrorIcon != null && passwordInput.passwordTips != null) {
                        passwordErrorIcon.setVisibility(View.GONE);
                        passwordInput.passwordTips.setTextColor(passwordInput.activity.getResources()
                                .getColor(R.color.hw_inputBox_hint_textColor));
                        passwordInput.passwordTips.setText(passwordInput.activity.getResources()
                                .getString(R.string.hw_inputBox_password_hint));
                    }
                    passwordInput.passwordLayout.setBackgroundResource(R.drawable.hw_inputbox_bg_normal);
                }
                // An invalid password keeps its initial empty value, which blocks the request.
                if (passwordValid) {
                    password = passwordInput.passwordInput.getText().toString();
                }
            }
            // TextUtils.isEmpty treats null and empty alike, so any failed check above ends the
            // tap here with only the error styling applied.
            if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(password)) {
                LoginHost host = loginFragment.host;
                HWLoginActivity activity = (HWLoginActivity) host;
                activity.showProgress(activity.getString(R.string.hw_msg_login));
                // The cast requires the host activity's presenter to be a LoginPresenter, which
                // the EmailLoginCallback below is built around.
                LoginPresenter presenter = (LoginPresenter) activity.presenter;
                Log.d("LoginEvent", "emailLoginStart");
                // With no trace listener registered, the shared empty listener receives the event,
                // so no null check is needed at the call.
                LoginEventTraceListener eventListener = CallbackRegistry.loginEventTraceListener;
                (eventListener == null ? EmptyLoginEventListener.INSTANCE : eventListener)
                        .onEvent(LoginEventTraceListener.LoginEvent.EMAIL_LOGIN_START, "email login start");
                // The tracking event is sent only when the cached config has event reporting
                // enabled; the trace event above is always sent.
                if (QGDataManager.localCache.getConfig().eventReportEnabled) {
                    AppsFlyerManager.getInstance().trackEvent("SDK_EMAIL_LOGIN_START", null);
                }
                QGDataManager.INSTANCE.clearUser();
                EmailLoginCallback loginCallback = new EmailLoginCallback(presenter);
                HashMap<String, Object> map = new HashMap<>();
                map.put("username", account);
                // Only the value returned by SdkUtils.getMD5Str goes into the request map; the
                // typed password itself is never put there.
                String passwordMd5 = SdkUtils.getMD5Str(password);
                map.put("password", passwordMd5);
                // The prereg field is added only when SdkUtils reports pre-registration for the
                // SDK context; otherwise the request carries just username and password.
                if (SdkUtils.isPreRegister(SdkCore.INSTANCE.getContext())) {
                    map.put("prereg", "1");
                }
                ApiClient.request("/v1/user/loginByName", map, new SaveDataCallback(loginCallback));
                // The button is made unclickable right after sending so repeated taps cannot start
                // a second request; this listener never turns it back on.
                TextView loginButton = loginFragment.loginButton;
                if (loginButton != null) {
                    loginButton.setClickable(false);
                }
            }
        }
    }
}
