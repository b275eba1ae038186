package com.torrora.android.sdk.activity;

import android.os.Bundle;
import android.widget.Toast;

import com.torrora.android.sdk.R;
import com.torrora.android.sdk.fragment.EmailFragment;
import com.torrora.android.sdk.fragment.PhoneFragment;
import com.torrora.android.sdk.http.bean.UserData;
import com.torrora.android.sdk.manager.QGDataManager;
import com.torrora.android.sdk.mvp.MvpBaseActivity;
import com.torrora.android.sdk.organizehellotower.ValueHolder;
import com.torrora.android.sdk.organizehellotower.fogseatcinema.LoginPresenter;

/**
 * Binds an e-mail to the logged-in (guest) account: PhoneFragment asks the code (/v1/user/sendCodeByEmail, send
 * type 2), EmailFragment sends e-mail, code and password (/v1/auth/bindMail) through the login presenter.
 */
public class BindEmailActivity extends MvpBaseActivity implements LoginPresenter.Listener {
    /**
     * The e-mail of the last submit, kept because onLoginSuccess gets no e-mail and needs it for
     * the username. It is null until a submit.
     */
    private String email;

    @Override
    protected ValueHolder<?> createPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qg_activity_main);
        // Only on first creation. After recreation the fragment manager restores the page on
        // screen, so adding here would stack a second PhoneFragment.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.qg_main_content, new PhoneFragment()).commit();
        }
    }

    /** Back: from the code page to the e-mail page, from the e-mail page out. */
    public void goBack() {
        // The back stack holds an entry only after onSendCodeSuccess pushed the code page.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
        } else {
            finish();
        }
    }

    public void sendVerifyCode(String email, int sendType) {
        ((LoginPresenter) presenter).sendEmailCode(email, sendType);
    }

    public void submitCodeAndPassword(String email, String code, String password) {
        showLoading(getString(R.string.qg_msg_committing));
        // Stored before the request so the success callback can read it.
        this.email = email;
        ((LoginPresenter) presenter).bindEmail(email, code, password);
    }

    /** Bind refused. */
    @Override
    public void onLoginFailed(String message) {
        hideLoading();
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /** Bound: the stored user is no longer a guest; its username is the e-mail. */
    @Override
    public void onLoginSuccess() {
        hideLoading();
        UserData user = QGDataManager.userData;
        // With no stored user, a bind still shows the toast and answers RESULT_OK.
        if (user != null) {
            user.setGuest(false);
            user.setUsername(email);
        }
        Toast.makeText(this, R.string.qg_bind_done, Toast.LENGTH_SHORT).show();
        setResult(RESULT_OK);
        finish();
    }

    /** Code sent: the code page, unless it is already shown (resend). */
    @Override
    public void onSendCodeSuccess(String email, int sendType) {
        // A resend from the code page must not push a second EmailFragment onto the back stack.
        if (!(getSupportFragmentManager().findFragmentById(R.id.qg_main_content) instanceof EmailFragment)) {
            getSupportFragmentManager().beginTransaction().replace(R.id.qg_main_content, EmailFragment.newInstance(email))
                    .addToBackStack(null).commit();
        }
    }

    @Override
    public void onSendCodeFailed(String email, int sendType, String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onAutoLoginSuccess() {
    }

    @Override
    public void onAutoLoginFailed(String message) {
    }
}
