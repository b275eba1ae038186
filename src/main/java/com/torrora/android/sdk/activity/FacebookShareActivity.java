/*
 * Shares a quote built from the server and role extras through a Facebook share dialog as soon as
 * the screen is created, then toasts the outcome and closes, with no layout of its own. Success
 * and cancel go through done with a fixed message, while an error toasts the dialog's own text.
 * The showType extra is only logged, defaulting to 0 when absent.
 */
package com.torrora.android.sdk.activity;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.facebook.share.widget.ShareDialog;
import com.torrora.android.sdk.R;

/**
 * Shares a post for the role on Facebook: extras "serverInfo", "roleInfo", "showType"; shows the outcome and
 * closes.
 */
public class FacebookShareActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String server = getIntent().getStringExtra("serverInfo");
        String role = getIntent().getStringExtra("roleInfo");
        Log.d("QGFacebookShare", "share showType " + getIntent().getIntExtra("showType", 0));
        // The role fills the first format argument and the server the second, so the string
        // resource's placeholders must follow that order.
        new ShareDialog(this).show(getString(R.string.qg_share_quote, role, server), new ShareDialog.Callback() {
            @Override
            public void onSuccess(String postId) {
                done(R.string.qg_share_done);
            }

            @Override
            public void onCancel() {
                done(R.string.qg_share_cancelled);
            }

            @Override
            public void onError(String message) {
                Toast.makeText(FacebookShareActivity.this, message, Toast.LENGTH_SHORT).show();
                finish();
            }
        });
    }

    /**
     * Both the success and cancel paths end here, so the screen always closes after one result.
     */
    private void done(int message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        finish();
    }
}
