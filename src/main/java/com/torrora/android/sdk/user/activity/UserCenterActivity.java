/*
 * Shows the logged-in account and its bind rows, and wires each button to its own click listener.
 * onCreate first draws the screen from QGDataManager's stored data. onResume then sends two
 * requests whose callbacks reach this activity through two presenters, and each success redraws
 * from the stored data again. Failures only show a toast.
 */
package com.torrora.android.sdk.user.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.torrora.android.sdk.R;
import com.torrora.android.sdk.SdkCore;
import com.torrora.android.sdk.http.bean.UserCenterData;
import com.torrora.android.sdk.http.bean.UserData;
import com.torrora.android.sdk.innerbean.BindInfo;
import com.torrora.android.sdk.innerbean.ThirdInfo;
import com.torrora.android.sdk.manager.QGDataManager;
import com.torrora.android.sdk.mvp.MvpBaseActivity;
import com.torrora.android.sdk.network.ApiClient;
import com.torrora.android.sdk.organizehellotower.ValueHolder;
import com.torrora.android.sdk.organizehellotower.fogseatcinema.BindCallback;
import com.torrora.android.sdk.organizehellotower.fogseatcinema.BindPresenter;
import com.torrora.android.sdk.organizehellotower.fogseatcinema.UserCenterCallback;
import com.torrora.android.sdk.organizehellotower.fogseatcinema.UserCenterPresenter;
import com.torrora.android.sdk.ui.usercenter.FacebookShareClickListener;
import com.torrora.android.sdk.ui.usercenter.ServerOrderClickListener;
import com.torrora.android.sdk.ui.usercenter.TrashAccountClickListener;
import com.torrora.android.sdk.usercenter.listener.BackClickListener;
import com.torrora.android.sdk.usercenter.listener.CustomerServiceClickListener;
import com.torrora.android.sdk.usercenter.listener.GuestBindClickListener;
import com.torrora.android.sdk.usercenter.listener.ModifyPasswordClickListener;
import com.torrora.android.sdk.usercenter.listener.OkButtonClickListener;
import com.torrora.android.sdk.usercenter.listener.OpenWebPageClickListener;
import com.torrora.android.sdk.usercenter.listener.ThirdPartyBindClickListener;
import com.torrora.android.sdk.usercenter.listener.ViewMigCodeClickListener;

import org.json.JSONObject;

import java.util.HashMap;

/**
 * The user center, opened from the float menu: the account and its bindings (/v1/auth/userCenter,
 * /v1/auth/getBindInfo, both asked again each time the screen comes back) and the account buttons.
 */
public class UserCenterActivity extends MvpBaseActivity implements UserCenterPresenter.Listener, BindPresenter.Listener {
    public LinearLayout contentLayout;
    /**
     * A second presenter besides the one createPresenter returns; it routes the bind-info answer's
     * callbacks here.
     */
    private final BindPresenter bindPresenter = new BindPresenter(this);

    @Override
    protected ValueHolder<?> createPresenter() {
        return new UserCenterPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qg_activity_user_center);
        contentLayout = findViewById(R.id.qg_uc_content);
        findViewById(R.id.qg_uc_back).setOnClickListener(new BackClickListener(this));
        findViewById(R.id.qg_uc_service).setOnClickListener(CustomerServiceClickListener.INSTANCE);
        findViewById(R.id.qg_uc_switch).setOnClickListener(new GuestBindClickListener(this));
        findViewById(R.id.qg_uc_modify_pw).setOnClickListener(new ModifyPasswordClickListener(this));
        findViewById(R.id.qg_uc_web).setOnClickListener(new OpenWebPageClickListener(this));
        // The web page button is shown only when SdkCore has a web page URL.
        findViewById(R.id.qg_uc_web).setVisibility(SdkCore.webPageUrl == null ? View.GONE : View.VISIBLE);
        findViewById(R.id.qg_uc_orders).setOnClickListener(new ServerOrderClickListener(this));
        findViewById(R.id.qg_uc_mig_code).setOnClickListener(new ViewMigCodeClickListener(this));
        findViewById(R.id.qg_uc_share).setOnClickListener(new FacebookShareClickListener(this));
        findViewById(R.id.qg_uc_delete).setOnClickListener(new TrashAccountClickListener(this));
        // Drawn from stored data at once, before the requests sent in onResume answer.
        showAccount();
    }

    @Override
    protected void onResume() {
        super.onResume();
        UserData user = QGDataManager.userData;
        // With no logged-in user, nothing is requested and the screen keeps whatever showAccount
        // drew.
        if (user == null) {
            return;
        }
        // Both requests share this one map holding only the uid; ApiClient adds productCode and
        // deviceId.
        HashMap<String, Object> params = new HashMap<>();
        params.put("uid", user.getUid());
        ApiClient.request("/v1/auth/userCenter", params, new UserCenterCallback((UserCenterPresenter) presenter));
        ApiClient.request("/v1/auth/getBindInfo", params, new BindCallback(bindPresenter));
    }

    /** Account, nickname and bind rows from the stored user and user-center data. */
    private void showAccount() {
        UserData user = QGDataManager.userData;
        // Without a stored user, the rows keep their layout defaults.
        if (user == null) {
            return;
        }
        ((TextView) findViewById(R.id.qg_uc_uid)).setText(getString(R.string.qg_uc_uid, user.getUid()));
        ((TextView) findViewById(R.id.qg_uc_account)).setText(user.isGuest() ? getString(R.string.qg_uc_guest) : user.getUsername());
        // Guests get neither the password change nor the deletion button; other accounts see both.
        findViewById(R.id.qg_uc_modify_pw).setVisibility(user.isGuest() ? View.GONE : View.VISIBLE);
        findViewById(R.id.qg_uc_delete).setVisibility(user.isGuest() ? View.GONE : View.VISIBLE);
        // A missing user-center record leaves the nickname blank.
        UserCenterData data = QGDataManager.userCenterData;
        ((TextView) findViewById(R.id.qg_uc_nickname)).setText(data == null ? "" : data.getNickName());
        BindInfo bind = user.getBindInfo();
        // The type codes passed on match the login types: "13" account or email, "6" Facebook, "8"
        // Google.
        showBindRow(R.id.qg_uc_bind_email, R.string.qg_uc_email, bind == null ? null : bind.getBindEmail(), "13");
        showBindRow(R.id.qg_uc_bind_fb, R.string.qg_uc_facebook, bind == null ? null : bind.getBindFB(), "6");
        showBindRow(R.id.qg_uc_bind_google, R.string.qg_uc_google, bind == null ? null : bind.getBindGoogle(), "8");
    }

    private void showBindRow(int id, int label, ThirdInfo info, String openType) {
        TextView row = findViewById(id);
        // A row counts as bound only when its info exists and says so. The linked account name is
        // shown only then; otherwise an empty name fills the format.
        boolean bound = info != null && info.isBind();
        String name = bound && info.getOtherAccountName() != null ? info.getOtherAccountName() : "";
        row.setText(getString(bound ? R.string.qg_uc_bound : R.string.qg_uc_unbound, getString(label), name));
        // The click listener gets the info as is, null included, together with the row's type
        // code.
        row.setOnClickListener(new ThirdPartyBindClickListener(this, info, openType));
    }

    @Override
    public void onUserDataReceived(JSONObject userData) {
    }

    /** The migration code, in a dialog. */
    @Override
    public void onRawDataReceived(String result) {
        // Called by ViewMigCodeCallback with the answer's "data" string, which is empty when that
        // field was missing.
        new AlertDialog.Builder(this)
                .setTitle(R.string.qg_uc_mig_code)
                .setMessage(result)
                .setPositiveButton(android.R.string.ok, OkButtonClickListener.INSTANCE)
                .show();
    }

    @Override
    public void onUserCenterSuccess() {
        // Redraws from QGDataManager rather than from any answer passed in.
        showAccount();
    }

    @Override
    public void onUserCenterFailed(String error) {
        // Failures only toast the message; the screen keeps its last drawn values.
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onBindDataSuccess(String data) {
        // The data string is not used; the rows are redrawn from the stored user's bind info.
        showAccount();
    }

    @Override
    public void onBindDataFailed(String error) {
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onUnbindSuccess(String data) {
        // Also redraws from stored data, ignoring the data string.
        showAccount();
    }

    @Override
    public void onUnbindFailed(String error) {
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }
}
