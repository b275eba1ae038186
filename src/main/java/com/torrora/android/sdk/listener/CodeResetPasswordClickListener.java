/*
 * Submits a password reset made with an email code. It validates the code and new password from
 * the fragment's input view and shows a committing message on the login activity. It then posts
 * the email, the code and the MD5 of the new password to the find-password endpoint. The reply
 * goes to an UpdateDataCallback that wraps a LoginResultCallback built on the activity's
 * presenter.
 */
package com.torrora.android.sdk.listener;

import android.view.View;

import com.torrora.android.sdk.R;
import com.torrora.android.sdk.handlers.UpdateDataCallback;
import com.torrora.android.sdk.fragment.CodeFragment;
import com.torrora.android.sdk.network.ApiClient;
import com.torrora.android.sdk.login.HWLoginActivity;
import com.torrora.android.sdk.organizehellotower.fogseatcinema.LoginResultCallback;
import com.torrora.android.sdk.organizehellotower.fogseatcinema.LoginPresenter;
import com.torrora.android.sdk.utils.SdkUtils;

import java.util.HashMap;

public class CodeResetPasswordClickListener implements View.OnClickListener {

    public final CodeFragment fragment;

    public CodeResetPasswordClickListener(CodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        String code = fragment.inputView.validateCode();
        String newPassword = fragment.inputView.validatePassword();
        // Both fields are validated before this check. An empty string from either ends the click
        // here, before the progress message is shown or any request is sent.
        boolean err = "".equals(code);
        err |= "".equals(newPassword);
        if (err) return;
        String email = fragment.email;
        HWLoginActivity activity = (HWLoginActivity) fragment.loginView;
        activity.showProgress(activity.getString(R.string.hw_msg_committing));
        LoginPresenter presenter = (LoginPresenter) activity.presenter;
        LoginResultCallback callback = new LoginResultCallback(presenter);
        // 通过邮箱验证码重置密码，新密码以 MD5 形式提交
        HashMap<String, Object> params = new HashMap<>();
        params.put("email", email);
        params.put("code", code);
        params.put("newPassword", SdkUtils.getMD5Str(newPassword));
        ApiClient.request("/v1/user/findPassByEmail", params, new UpdateDataCallback(callback));
    }

}
