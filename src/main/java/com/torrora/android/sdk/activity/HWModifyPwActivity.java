/*
 * Lets the logged-in user change their password. Submit reads both fields, stops with no logged-in
 * user, checks the new password locally, then sends the uid and MD5 hashes of the old and new
 * passwords to /v1/auth/modifyPassword behind a loading indicator. Success toasts and closes the
 * screen; failure keeps it open and shows the server's message.
 */
package com.torrora.android.sdk.activity;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import base.common.util.ui.CommonUtils;

import com.torrora.android.sdk.R;
import com.torrora.android.sdk.base.BaseActivity;
import com.torrora.android.sdk.http.bean.UserData;
import com.torrora.android.sdk.manager.QGDataManager;
import com.torrora.android.sdk.network.ApiClient;
import com.torrora.android.sdk.network.RequestCallback;
import com.torrora.android.sdk.network.RequestError;
import com.torrora.android.sdk.utils.SdkUtils;

import java.util.HashMap;

/** Change the account's password: old and new (MD5) to /v1/auth/modifyPassword; the server's refusal is shown. */
public class HWModifyPwActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qg_activity_modify_pw);
        findViewById(R.id.qg_pw_back).setOnClickListener(v -> finish());
        findViewById(R.id.qg_pw_submit).setOnClickListener(v -> submit());
    }

    private void submit() {
        String oldPassword = ((EditText) findViewById(R.id.qg_pw_old)).getText().toString();
        String newPassword = ((EditText) findViewById(R.id.qg_pw_new)).getText().toString();
        TextView message = findViewById(R.id.qg_pw_message);
        UserData user = QGDataManager.userData;
        // With no logged-in user nothing is sent and no message is shown, so the button seems to
        // do nothing.
        if (user == null) {
            return;
        }
        // the SDK's rule for a new password: six or more characters
        if (!CommonUtils.matchesRegex("^.{6,}$", newPassword)) {
            // The old password gets no local check, even when empty; only the server judges it.
            message.setText(R.string.hw_error_password_invalid);
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("uid", user.getUid());
        // Only the hashes go into the request, not the typed text.
        params.put("oldPassword", SdkUtils.getMD5Str(oldPassword));
        params.put("newPassword", SdkUtils.getMD5Str(newPassword));
        showLoading(getString(R.string.qg_msg_committing));
        ApiClient.request("/v1/auth/modifyPassword", params, new RequestCallback<Object>() {
            @Override
            public void onSuccess(Object result) {
                hideLoading();
                Toast.makeText(HWModifyPwActivity.this, R.string.qg_pw_changed, Toast.LENGTH_SHORT).show();
                finish();
            }

            @Override
            public void onFailed(RequestError error) {
                hideLoading();
                // This message stays until the next failure or invalid input replaces it, because
                // a new submit does not clear it.
                message.setText(error.getMessage());
            }
        });
    }
}
