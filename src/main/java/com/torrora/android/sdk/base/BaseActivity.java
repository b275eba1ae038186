package com.torrora.android.sdk.base;

import android.app.ProgressDialog;

import androidx.fragment.app.FragmentActivity;

/** Base of the SDK's screens: a FragmentActivity with a modal loading message. */
public abstract class BaseActivity extends FragmentActivity {
    private ProgressDialog loadingDialog;

    /** Shows (or updates) the loading message; the user cannot dismiss it. */
    public void showLoading(String message) {
        if (isFinishing()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setCancelable(false);
        }
        loadingDialog.setMessage(message);
        loadingDialog.show();
    }

    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        hideLoading();
        super.onDestroy();
    }
}
