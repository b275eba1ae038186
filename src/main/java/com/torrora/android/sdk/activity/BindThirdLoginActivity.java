package com.torrora.android.sdk.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import com.torrora.android.sdk.R;
import com.torrora.android.sdk.http.bean.UserData;
import com.torrora.android.sdk.manager.QGDataManager;
import com.torrora.android.sdk.network.ApiClient;
import com.torrora.android.sdk.network.RequestCallback;
import com.torrora.android.sdk.network.RequestError;

import java.util.HashMap;

/**
 * Binds ("type" bind) or unbinds ("type" unbind) the login type "openType" for the logged-in user. Unbind asks
 * /v1/auth/unbindThird. Bind needs the provider's sign-in, whose helpers are not in the build yet: it answers
 * cancelled (RESULT_CANCELED).
 */
public class BindThirdLoginActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UserData user = QGDataManager.userData;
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
}
