/*
 * Every path ends in a single setResult and finish, chosen by the "type" and "openType" extras
 * read in onCreate. A bind hands control to a provider helper. The sign-in result returns through
 * onActivityResult to that helper, which then calls the LoginCallback methods here. A successful
 * sign-in is posted to the server, and every failure folds into onLoginCancel. An unbind skips the
 * helpers and answers straight from its request callback.
 */
package com.torrora.android.sdk.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.torrora.android.sdk.R;
import com.torrora.android.sdk.google.GoogleSignInHelper;
import com.torrora.android.sdk.http.bean.UserData;
import com.torrora.android.sdk.manager.QGDataManager;
import com.torrora.android.sdk.network.ApiClient;
import com.torrora.android.sdk.network.RequestCallback;
import com.torrora.android.sdk.network.RequestError;
import com.torrora.android.sdk.sociallogin.LoginCallback;
import com.torrora.android.sdk.victorywednesdaycore.FacebookLoginHelper;

import java.util.HashMap;

/**
 * Binds ("type" bind) or unbinds ("type" unbind) the login type "openType" ("6" Facebook, "8" Google) for the
 * logged-in user. Unbind asks /v1/auth/unbindThird. Bind signs in with that provider's helper and sends the account
 * to /v1/auth/bindThird (the code names no path); a cancelled or failed sign-in answers RESULT_CANCELED.
 */
public class BindThirdLoginActivity extends Activity implements LoginCallback {
    /**
     * These are fields, not locals, because onActivityResult must forward results to the same
     * helper instances that started the sign-in.
     */
    private final FacebookLoginHelper facebookHelper = new FacebookLoginHelper();
    private final GoogleSignInHelper googleHelper = new GoogleSignInHelper();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UserData user = QGDataManager.userData;
        String openType = getIntent().getStringExtra("openType");
        // A bind with any other openType falls through to the next check and is cancelled. For
        // example, type "bind" with openType "7" answers RESULT_CANCELED.
        if ("bind".equals(getIntent().getStringExtra("type")) && user != null) {
            if ("6".equals(openType)) {
                facebookHelper.loginCallback = this;
                facebookHelper.login(this);
                // Returning here keeps the activity open, waiting for the provider's result.
                return;
            } else if ("8".equals(openType)) {
                googleHelper.init(this, this);
                googleHelper.signIn(this);
                return;
            }
        }
        // This also catches a missing "type" extra, or no logged-in user.
        if (!"unbind".equals(getIntent().getStringExtra("type")) || user == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("uid", user.getUid());
        params.put("openType", getIntent().getStringExtra("openType"));
        ApiClient.request("/v1/auth/unbindThird", params, new RequestCallback<Object>() {
            @Override
            public void onSuccess(Object result) {
                Toast.makeText(BindThirdLoginActivity.this, R.string.qg_uc_unbind_done, Toast.LENGTH_SHORT).show();
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onFailed(RequestError error) {
                Toast.makeText(BindThirdLoginActivity.this, error.getMessage(), Toast.LENGTH_SHORT).show();
                setResult(RESULT_CANCELED);
                finish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both helpers are handed every result, whatever its request code.
        facebookHelper.handleResult(requestCode, resultCode, data);
        googleHelper.handleActivityResult(requestCode, data);
    }

    /** Signed in: the server binds that provider account to the user. */
    @Override
    public void onLoginSuccess(String uid, String userName, String accessToken, String appToken, String openType) {
        HashMap<String, Object> params = new HashMap<>();
        // The SDK user's id goes as uid, while the provider's uid is sent as openId.
        params.put("uid", QGDataManager.userData.getUid());
        params.put("openType", openType);
        params.put("openId", uid);
        params.put("userName", userName);
        params.put("accessToken", accessToken);
        params.put("appToken", appToken);
        ApiClient.request("/v1/auth/bindThird", params, new RequestCallback<Object>() {
            @Override
            public void onSuccess(Object result) {
                Toast.makeText(BindThirdLoginActivity.this, R.string.qg_uc_bind_done, Toast.LENGTH_SHORT).show();
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onFailed(RequestError error) {
                // A bind the server refuses is reported like a failed sign-in: a toast, then
                // RESULT_CANCELED.
                onLoginError(error.getMessage());
            }
        });
    }

    @Override
    public void onLoginError(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        // Errors end as a cancel, so the caller only ever sees RESULT_OK or RESULT_CANCELED.
        onLoginCancel();
    }

    @Override
    public void onLoginCancel() {
        setResult(RESULT_CANCELED);
        finish();
    }
}
