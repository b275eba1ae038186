package com.torrora.android.sdk.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.torrora.android.sdk.R;
import com.torrora.android.sdk.SdkCore;
import com.torrora.android.sdk.data.LoginRecord;
import com.torrora.android.sdk.data.LoginRecordStore;
import com.torrora.android.sdk.event.LoginStateEvent;
import com.torrora.android.sdk.event.SendCodeEvent;
import com.torrora.android.sdk.fragment.CodeFragment;
import com.torrora.android.sdk.fragment.PasswordFragment;
import com.torrora.android.sdk.http.bean.UserData;
import com.torrora.android.sdk.login.register.RegisterFragment;
import com.torrora.android.sdk.manager.QGDataManager;
import com.torrora.android.sdk.model.QGUserHolder;
import com.torrora.android.sdk.mvp.MvpBaseActivity;
import com.torrora.android.sdk.organizehellotower.ValueHolder;
import com.torrora.android.sdk.organizehellotower.fogseatcinema.LoginPresenter;
import com.torrora.android.sdk.organizehellotower.fogseatcinema.ThirdLoginVerifyCallback;
import com.torrora.android.sdk.sociallogin.ThirdLoginRequest;
import com.torrora.android.sdk.ui.BackPressHandler;

import org.greenrobot.eventbus.EventBus;

/**
 * The SDK's login screen: one fragment container showing the login home (LoginFragment), register, forgot
 * password. A saved token logs in without the form. The result goes to the game's SDKCallback: 1 logged in,
 * 2 cancelled (back / exit).
 */
public class HWLoginActivity extends MvpBaseActivity implements LoginHost, LoginPresenter.Listener {

    public RegisterFragment registerFragment;
    public PasswordFragment passwordFragment;
    /**
     * Makes finishWith run only once, so the game gets exactly one result even if success and
     * cancel both arrive.
     */
    private boolean finished;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, HWLoginActivity.class));
    }

    /** Opens the login screen after a direct provider login failed; autoLogin: whether the saved login is tried. */
    public static void start(Activity activity, boolean autoLogin) {
        // A missing extra counts as true in onCreate, so plain start() tries the saved login.
        activity.startActivity(new Intent(activity, HWLoginActivity.class).putExtra("autoLogin", autoLogin));
    }

    @Override
    public ValueHolder createPresenter() {
        return new LoginPresenter(this);
    }

    private LoginPresenter loginPresenter() {
        // The cast holds because createPresenter always returns a LoginPresenter.
        return (LoginPresenter) presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hw_activity_login);
        LoginRecord record = LoginRecordStore.Holder.INSTANCE.getLoginRecord();
        // Only on first creation: after recreation the FragmentManager restores the page on
        // screen, and auto-login is not repeated.
        if (savedInstanceState == null) {
            // Auto-login needs a saved non-empty token, settings that allow it, and an intent that
            // didn't opt out.
            if (record != null && !TextUtils.isEmpty(record.token) && !SdkCore.getInstance().getSettings().noAutoLogin()
                    && getIntent().getBooleanExtra("autoLogin", true)) {
                showLoading(getString(R.string.hw_msg_login));
                loginPresenter().autoLogin(record.token);
            } else {
                showLoginHome();
            }
        }
    }

    private void showLoginHome() {
        LoginFragment fragment = new LoginFragment();
        fragment.host = this;
        // Added with no back-stack entry, so the home page sits at the bottom and popping never
        // removes it.
        getSupportFragmentManager().beginTransaction().replace(R.id.hw_login_container, fragment).commitNow();
    }

    /** Shows a page above the current one; back returns to it. */
    public void showFragment(Fragment fragment) {
        // Only login-home pages get the host here; CodeFragment and PasswordFragment get theirs
        // from the opener.
        if (fragment instanceof BaseLoginFragment) {
            ((BaseLoginFragment) fragment).host = this;
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.hw_login_container, fragment)
                .addToBackStack(null).commit();
    }

    /** Back to the login home, dropping every page above it. */
    public void backToLoginHome() {
        hideLoading();
        // A null name with INCLUSIVE pops every entry, leaving the page set by showLoginHome.
        getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    public void showProgress(String message) {
        showLoading(message);
    }

    public void startGuestLogin() {
        showLoading(getString(R.string.hw_msg_login));
        loginPresenter().guestLogin();
    }

    /** Asks the server for an e-mail code: sendType 1 register, 4 forgot password. */
    public void sendVerifyCode(String email, int sendType) {
        showLoading(getString(R.string.hw_msg_committing));
        loginPresenter().sendEmailCode(email, sendType);
    }

    /** A third-party sign-in returned an account: the server checks it and logs in its user. */
    public void completeLogin(String uid, String userName, String accessToken, String appToken, String openType) {
        showLoading(getString(R.string.hw_msg_login));
        // The server's answer goes to the presenter through ThirdLoginVerifyCallback, together
        // with openType.
        ThirdLoginRequest.send(uid, userName, accessToken, appToken, openType, new ThirdLoginVerifyCallback(openType, loginPresenter()));
    }

    public void showLoginError(String message) {
        hideLoading();
        toast(message);
    }

    /** A third-party sign-in was cancelled: the login screen stays. */
    public void cancelLogin() {
        hideLoading();
    }

    /** The login dialog has closed (DialogDismissRunnable, through HWLoginActivityRunnable): the screen drops its loading. */
    public void refreshView() {
        hideLoading();
    }

    @Override
    public void exitLogin() {
        // Cancel is delivered as LOGIN_CANCEL with no message.
        finishWith(QGUserHolder.LOGIN_CANCEL, null);
    }

    @Override
    public void onBackPressed() {
        Fragment current = getSupportFragmentManager().findFragmentById(R.id.hw_login_container);
        // A page that handles back itself ends it here.
        if (current instanceof BackPressHandler && ((BackPressHandler) current).onBackPressed()) {
            return;
        }
        // Pages added by showFragment come off one at a time; back on the home page cancels login.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
        } else {
            exitLogin();
        }
    }

    private void toast(String message) {
        // A null or empty message shows no toast.
        if (!TextUtils.isEmpty(message)) {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        }
    }

    /** Tells the game once and closes the login screen. */
    private void finishWith(int stateCode, String message) {
        if (finished) {
            return;
        }
        // Set before anything else, so a second call returns at the check above.
        finished = true;
        hideLoading();
        QGUserHolder holder = new QGUserHolder();
        holder.setStateCode(stateCode);
        holder.setMsg(message);
        // The result is delivered before finish(), so the game has it by the time the screen
        // closes.
        SdkCore.getInstance().deliverLoginResult(holder);
        finish();
    }

    // ---- LoginPresenter view ----

    /** Logged in (e-mail, guest, register, reset password): the account is saved for the next start. */
    @Override
    public void onLoginSuccess() {
        UserData user = QGDataManager.userData;
        if (user != null) {
            // Saves the name, the auth token and the guest flag; with no user nothing is saved,
            // but success is still reported.
            LoginRecordStore.Holder.INSTANCE.saveLogin(user.getUsername(), QGDataManager.authToken, user.isGuest());
        }
        finishWith(QGUserHolder.LOGIN_SUCCESS, null);
    }

    /** Login refused: the server's message is shown and the login button works again. */
    @Override
    public void onLoginFailed(String message) {
        hideLoading();
        toast(message);
        // Lets the login page know the step ended, so its button works again.
        EventBus.getDefault().post(new LoginStateEvent("action.login_failed"));
    }

    /** Code sent: the register screen starts its countdown; forgot password goes on to the code page. */
    @Override
    public void onSendCodeSuccess(String email, int sendType) {
        hideLoading();
        EventBus.getDefault().post(new SendCodeEvent("send_code.success"));
        // Only forgot password (4) moves on; register (1) stays and reacts to the event.
        if (sendType == 4) {
            Fragment current = getSupportFragmentManager().findFragmentById(R.id.hw_login_container);
            // A resend from the code page stays there instead of stacking a second code page.
            if (!(current instanceof CodeFragment)) {
                CodeFragment codeFragment = new CodeFragment();
                codeFragment.loginView = this;
                codeFragment.email = email;
                showFragment(codeFragment);
            }
        }
    }

    @Override
    public void onSendCodeFailed(String email, int sendType, String message) {
        hideLoading();
        toast(message);
        EventBus.getDefault().post(new SendCodeEvent("send_code.failed"));
    }

    @Override
    public void onAutoLoginSuccess() {
        // Takes the same path as a manual login, so the saved record is written again.
        onLoginSuccess();
    }

    /** The saved token no longer works: the form is shown. */
    @Override
    public void onAutoLoginFailed(String message) {
        hideLoading();
        // replace removes the loading-only state, leaving the form as the only page.
        showLoginHome();
    }
}
