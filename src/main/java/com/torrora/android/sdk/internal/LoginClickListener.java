package com.torrora.android.sdk.internal;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torrora.android.sdk.R;
import com.torrora.android.sdk.analytics.EventTracker;
import com.torrora.android.sdk.config.SdkConfig;
import com.torrora.android.sdk.manager.EmptyLoginEventListener;
import com.torrora.android.sdk.core.CallbackRegistry;
import com.torrora.android.sdk.core.SdkState;
import com.torrora.android.sdk.listener.LoginEventTraceListener;
import com.torrora.android.sdk.login.HWLoginActivity;
import com.torrora.android.sdk.login.LoginFragment;
import com.torrora.android.sdk.network.ApiClient;
import com.torrora.android.sdk.presenter.login.EmailLoginCallback;
import com.torrora.android.sdk.presenter.login.LoginPresenter;
import com.torrora.android.sdk.utils.SdkUtils;
import com.torrora.android.sdk.widget.input.EmailPasswordInput;

import common.util.validation.Validator;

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
        if (!loginFragment.shouldBlockClick()) {
            EmailPasswordInput inputView = loginFragment.inputView;
            String password = "";
            String account;
            if (inputView == null) {
                account = null;
            } else {
                String email = inputView.emailEdit.getText().toString();
                boolean emailValid;
                if (email != null && !"".equals(email)) {
                    emailValid = Validator.INSTANCE.matches("\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*", email);
                } else {
                    emailValid = false;
                }
                if (!emailValid) {
                    ImageView emailErrorIcon = inputView.emailErrorIcon;
                    if (emailErrorIcon != null && inputView.emailHint != null) {
                        emailErrorIcon.setVisibility(View.VISIBLE);
                        inputView.emailHint.setVisibility(View.VISIBLE);
                        inputView.emailHint.setTextColor(inputView.context.getResources()
                                .getColor(R.color.hw_alert_content_textColor));
                        if (TextUtils.isEmpty(email)) {
                            inputView.emailHint.setText(R.string.hw_error_email_empty);
                        } else {
                            inputView.emailHint.setText(R.string.hw_error_email_invalid);
                        }
                    }
                    inputView.emailBox.setBackgroundResource(R.drawable.hw_inputbox_bg_error);
                } else {
                    ImageView emailErrorIcon = inputView.emailErrorIcon;
                    if (emailErrorIcon != null && inputView.emailHint != null) {
                        emailErrorIcon.setVisibility(View.GONE);
                        inputView.emailHint.setTextColor(inputView.context.getResources()
                                .getColor(R.color.hw_inputBox_hint_textColor));
                        inputView.emailHint.setText(inputView.context.getResources()
                                .getString(R.string.hw_inputBox_email_hint));
                    }
                    inputView.emailBox.setBackgroundResource(R.drawable.hw_inputbox_bg_normal);
                }
                if (emailValid) {
                    account = inputView.emailEdit.getText().toString();
                } else {
                    account = "";
                }
            }
            EmailPasswordInput passwordInput = loginFragment.inputView;
            if (passwordInput == null) {
                password = null;
            } else {
                String passwordText = passwordInput.passwordEdit.getText().toString();
                boolean passwordValid = Validator.INSTANCE.matches("^.{6,}$", passwordText);
                if (!passwordValid) {
                    ImageView passwordErrorIcon = passwordInput.passwordErrorIcon;
                    if (passwordErrorIcon != null && passwordInput.passwordHint != null) {
                        passwordErrorIcon.setVisibility(View.VISIBLE);
                        passwordInput.passwordHint.setVisibility(View.VISIBLE);
                        passwordInput.passwordHint.setTextColor(passwordInput.context.getResources()
                                .getColor(R.color.hw_alert_content_textColor));
                        if (TextUtils.isEmpty(passwordText)) {
                            passwordInput.passwordHint.setText(R.string.hw_error_password_empty);
                        } else {
                            passwordInput.passwordHint.setText(R.string.hw_error_password_invalid);
                        }
                    }
                    passwordInput.passwordBox.setBackgroundResource(R.drawable.hw_inputbox_bg_error);
                } else {
                    ImageView passwordErrorIcon = passwordInput.passwordErrorIcon;
                    if (passwordErrorIcon != null && passwordInput.passwordHint != null) {
                        passwordErrorIcon.setVisibility(View.GONE);
                        passwordInput.passwordHint.setTextColor(passwordInput.context.getResources()
                                .getColor(R.color.hw_inputBox_hint_textColor));
                        passwordInput.passwordHint.setText(passwordInput.context.getResources()
                                .getString(R.string.hw_inputBox_password_hint));
                    }
                    passwordInput.passwordBox.setBackgroundResource(R.drawable.hw_inputbox_bg_normal);
                }
                if (passwordValid) {
                    password = passwordInput.passwordEdit.getText().toString();
                }
            }
            if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(password)) {
                LoginHost host = loginFragment.host;
                HWLoginActivity activity = (HWLoginActivity) host;
                activity.showProgress(activity.getString(R.string.hw_msg_login));
                LoginPresenter presenter = (LoginPresenter) activity.presenter;
                Log.d("LoginEvent", "emailLoginStart");
                LoginEventTraceListener eventListener = CallbackRegistry.loginEventTraceListener;
                (eventListener == null ? EmptyLoginEventListener.INSTANCE : eventListener)
                        .onEvent(LoginEventTraceListener.LoginEvent.EMAIL_LOGIN_START, "email login start");
                SdkState state = SdkState.INSTANCE;
                if (SdkState.configHolder.getConfig().eventReportEnabled) {
                    EventTracker.getInstance().trackEvent("SDK_EMAIL_LOGIN_START", null);
                }
                state.resetSession();
                EmailLoginCallback loginCallback = new EmailLoginCallback(presenter);
                HashMap<String, Object> map = new HashMap<>();
                map.put("username", account);
                String passwordMd5 = SdkUtils.getMD5Str(password);
                map.put("password", passwordMd5);
                if (SdkUtils.isEnabled(SdkConfig.INSTANCE.getPreRegister())) {
                    map.put("prereg", "1");
                }
                ApiClient.request("/v1/user/loginByName", map, new LoginRequestCallback(loginCallback));
                TextView loginButton = loginFragment.loginButton;
                if (loginButton != null) {
                    loginButton.setClickable(false);
                }
            }
        }
    }
}
