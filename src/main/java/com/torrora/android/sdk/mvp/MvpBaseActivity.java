package com.torrora.android.sdk.mvp;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.torrora.android.sdk.contract.PayActivityContract;
import com.torrora.android.sdk.organizehellotower.ValueHolder;

/**
 * Base of the SDK screens: creates the presenter before onCreate runs, shows a progress dialog and toasts.
 * Cancelling the progress dialog (back key) reaches a pay screen's onCancel.
 */
public abstract class MvpBaseActivity extends AppCompatActivity {
    public ValueHolder presenter;
    private ProgressDialog progressDialog;

    public abstract ValueHolder<?> createPresenter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = createPresenter();
    }

    public void showProgressDialog(String message) {
        if (isFinishing()) {
            return;
        }
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setOnCancelListener(dialog -> {
                if (this instanceof PayActivityContract.View) {
                    ((PayActivityContract.View) this).onCancel();
                }
            });
        }
        progressDialog.setMessage(message);
        progressDialog.show();
    }

    public void hideProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void showLoading(String message) {
        showProgressDialog(message);
    }

    public void hideLoading() {
        hideProgressDialog();
    }

    public void showToast(String message) {
        if (!TextUtils.isEmpty(message)) {
            Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
        }
    }

    public void setHeader(String title) {
        setTitle(title);
    }

    @Override
    protected void onDestroy() {
        hideProgressDialog();
        super.onDestroy();
    }
}
