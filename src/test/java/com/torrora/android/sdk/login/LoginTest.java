/*
 * Walks the SDK login screen through e-mail login, input checks, a server refusal, registration
 * with a mailed code, saved-token auto login, password reset, the agreement checkbox and
 * cancelling. Each test checks what reaches the game's callback and what LoginApi recorded. setUp
 * resets SdkApi and LoginApi and installs a default SDKConfig. openLogin then runs init, calls
 * login and builds HWLoginActivity from the intent the game activity started. Login answers arrive
 * through the main looper, so the tests poll with waitFor, which the other SDK test classes share,
 * until Game.holder is set.
 */
package com.torrora.android.sdk.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.torrora.android.sdk.QuickGameManager;
import com.torrora.android.sdk.R;
import com.torrora.android.sdk.SDKConfig;
import com.torrora.android.sdk.activity.HWWebViewActivity;
import com.torrora.android.sdk.bean.QGUserData;
import com.torrora.android.sdk.fragment.CodeFragment;
import com.torrora.android.sdk.fragment.PasswordFragment;
import com.torrora.android.sdk.login.register.RegisterFragment;
import com.torrora.android.sdk.model.QGUserHolder;
import com.torrora.android.sdk.utils.SdkUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import stubs.server.Accounts;
import stubs.server.LoginApi;
import stubs.server.SdkApi;
import stubs.server.StubServer;

/** The SDK login screens, from QuickGameManager.init + login to the game's SDKCallback, with the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * Stores what the SDK reports; a non-null holder means a login answer, success or cancel, was
     * delivered.
     */
    static class Game implements QuickGameManager.SDKCallback {
        Boolean initOk;
        QGUserData user;
        QGUserHolder holder;

        @Override
        public void onInitFinished(boolean success, String message) {
            initOk = success;
        }

        @Override
        public void onLoginFinished(QGUserData userData, QGUserHolder userHolder) {
            user = userData;
            holder = userHolder;
        }

        @Override
        public void onLogout() {
        }

        @Override
        public void onGooglePlaySub(String productId, String purchaseToken, boolean autoRenewing, boolean acknowledged) {
        }
    }

    private Activity gameActivity;
    private Game game;
    private HWLoginActivity login;

    @Before
    public void setUp() throws Exception {
        StubServer.get();
        SdkApi.reset();
        LoginApi.reset();
        gameActivity = Robolectric.buildActivity(Activity.class).setup().get();
        // A default config is set each time so that options such as noAutoLogin, set by an earlier
        // test, do not carry over.
        QuickGameManager.getInstance().setSdkConfig(new SDKConfig.Builder().build());
    }

    /** No logged-in user is left to the next test class. */
    @After
    public void tearDown() {
        QuickGameManager.getInstance().logout(gameActivity);
    }

    /** Idles the main looper until done holds; fails after 10 s. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        // A wall-clock deadline is used because the server answers on other threads in real time;
        // each round runs what has been posted to the main looper, then sleeps 10 ms.
        long deadline = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // The condition is checked once more after the loop, so one that became true on the last
        // round passes; otherwise the test fails with "timed out".
        assertTrue("timed out", done.getAsBoolean());
    }

    /** Init, then QuickGameManager.login opens the login screen. */
    private HWLoginActivity openLogin() throws InterruptedException {
        game = new Game();
        QuickGameManager.getInstance().init(gameActivity, "PC100", game);
        // login is called only after init has answered, whatever the result.
        waitFor(() -> game.initOk != null);
        QuickGameManager.getInstance().login(gameActivity);
        // The login screen is started through the game activity; its intent is taken from the
        // shadow and built into a real activity.
        Intent intent = shadowOf(gameActivity).getNextStartedActivity();
        assertEquals(HWLoginActivity.class.getName(), intent.getComponent().getClassName());
        login = Robolectric.buildActivity(HWLoginActivity.class, intent).setup().get();
        return login;
    }

    private View view(int id) {
        // Idles first so that fragment changes and posted UI updates are applied before the
        // lookup; a missing view fails here, not later with a NullPointerException.
        shadowOf(Looper.getMainLooper()).idle();
        View view = login.findViewById(id);
        assertNotNull(view);
        return view;
    }

    private void type(int id, String text) {
        ((EditText) view(id)).setText(text);
    }

    private void loginWith(String email, String password) {
        type(R.id.et_email, email);
        type(R.id.et_password, password);
        // Advances the main looper clock by one second after typing, so tasks the form posts with
        // a delay have run before the click.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        view(R.id.btn_login).performClick();
    }

    private void waitForResult() throws InterruptedException {
        // holder is set for both success and cancel, so callers still check its state code.
        waitFor(() -> game.holder != null);
    }

    @Test
    public void emailLoginDeliversUserToGame() throws Exception {
        // The account is stored with the MD5 of the password; the test then checks that the screen
        // sends that hash, not the plain text.
        Accounts.User user = LoginApi.addUser("ann@example.com", SdkUtils.getMD5Str("secret1"));
        openLogin();
        loginWith("ann@example.com", "secret1");
        waitForResult();
        assertEquals(QGUserHolder.LOGIN_SUCCESS, game.holder.getStateCode());
        assertEquals(user.uid, game.user.getUid());
        assertEquals("ann@example.com", game.user.getUserName());
        assertNotNull(game.user.getToken());
        assertEquals("13", game.user.getOpenType());
        // The first LoginApi request carries the hashed password.
        assertEquals(SdkUtils.getMD5Str("secret1"), LoginApi.requests.get(0).get("password"));
        assertTrue(login.isFinishing());
    }

    @Test
    public void invalidInputShowsErrorWithoutRequest() throws Exception {
        openLogin();
        // "not-an-email" fails the e-mail check; the second call then fails only the password
        // check with a three-character password.
        loginWith("not-an-email", "secret1");
        assertEquals(login.getString(R.string.hw_error_email_invalid), ((TextView) view(R.id.tv_tips_email)).getText().toString());
        loginWith("ann@example.com", "abc");
        assertEquals(login.getString(R.string.hw_error_password_invalid), ((TextView) view(R.id.tv_tips_password)).getText().toString());
        // The sleep and idle give any request that was started by mistake time to reach LoginApi
        // before the test asserts there was none.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(LoginApi.requests.isEmpty());
        assertNull(game.holder);
    }

    @Test
    public void wrongPasswordShowsServersMessage() throws Exception {
        LoginApi.addUser("ann@example.com", SdkUtils.getMD5Str("secret1"));
        openLogin();
        loginWith("ann@example.com", "secret2");
        // The toast shows the message text from the server's refusal.
        waitFor(() -> "Wrong password.".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(game.holder);
        // After a refusal the button works again and the screen stays open for another try.
        assertTrue("login button works again", view(R.id.btn_login).isClickable());
        assertFalse(login.isFinishing());
    }

    @Test
    public void registerWithEmailCodeLogsIn() throws Exception {
        openLogin();
        view(R.id.tv_register).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(login.getSupportFragmentManager().findFragmentById(R.id.hw_login_container) instanceof RegisterFragment);
        type(R.id.et_email, "new@example.com");
        view(R.id.btn_send_code).performClick();
        waitFor(() -> !view(R.id.btn_send_code).isEnabled());
        // sendType "1" is recorded for a registration code, against "4" for the password reset in
        // forgotPasswordSetsNewOne.
        assertEquals("1", LoginApi.requests.get(0).get("sendType"));
        // LoginApi keeps the code it issued for each e-mail, so the test types it as a player
        // would copy it from the mail.
        String code = LoginApi.codes.get("new@example.com");
        type(R.id.et_password, "secret9");
        type(R.id.et_code, code);
        ((CheckBox) view(R.id.cb_agree)).setChecked(true);
        view(R.id.btn_submit).performClick();
        waitForResult();
        assertEquals(QGUserHolder.LOGIN_SUCCESS, game.holder.getStateCode());
        assertEquals("new@example.com", game.user.getUserName());
        assertTrue(game.user.isNewUser());
        // The new account is stored under the e-mail with the MD5 of the chosen password.
        assertEquals(SdkUtils.getMD5Str("secret9"), Accounts.byKey("new@example.com").passwordMd5);
    }

    @Test
    public void savedTokenLogsInWithoutForm() throws Exception {
        LoginApi.addUser("ann@example.com", SdkUtils.getMD5Str("secret1"));
        openLogin();
        loginWith("ann@example.com", "secret1");
        waitForResult();
        String uid = game.user.getUid();

        // The first login saved a token, so this openLogin logs in without the form, and the
        // second recorded request is autoLogin.
        openLogin();
        waitForResult();
        assertEquals(QGUserHolder.LOGIN_SUCCESS, game.holder.getStateCode());
        assertEquals(uid, game.user.getUid());
        assertEquals("/v1/user/autoLogin", LoginApi.requests.get(1).get("path"));
        // No login button in the screen means the form was never shown.
        assertNull("no form shown", login.findViewById(R.id.btn_login));
    }

    @Test
    public void forgotPasswordSetsNewOne() throws Exception {
        LoginApi.addUser("ann@example.com", SdkUtils.getMD5Str("secret1"));
        openLogin();
        view(R.id.tv_forgot).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(login.getSupportFragmentManager().findFragmentById(R.id.hw_login_container) instanceof PasswordFragment);
        type(R.id.et_email, "ann@example.com");
        view(R.id.tv_submit).performClick();
        waitFor(() -> login.getSupportFragmentManager().findFragmentById(R.id.hw_login_container) instanceof CodeFragment);
        // sendType "4" marks the password-reset code.
        assertEquals("4", LoginApi.requests.get(0).get("sendType"));
        type(R.id.et_code, LoginApi.codes.get("ann@example.com"));
        type(R.id.et_password, "brandnew");
        view(R.id.tv_submit).performClick();
        waitForResult();
        assertEquals(QGUserHolder.LOGIN_SUCCESS, game.holder.getStateCode());

        // the new password logs in on the form (no auto login)
        QuickGameManager.getInstance().setSdkConfig(new SDKConfig.Builder().noAutoLogin().build());
        // With auto login off, the token from the reset login is not used; the third request,
        // after the code and the reset, is loginByName with the new password.
        openLogin();
        loginWith("ann@example.com", "brandnew");
        waitForResult();
        assertEquals(QGUserHolder.LOGIN_SUCCESS, game.holder.getStateCode());
        assertEquals("/v1/user/loginByName", LoginApi.requests.get(2).get("path"));
    }

    @Test
    public void agreementGatesLoginAndLinksOpenText() throws Exception {
        LoginApi.addUser("ann@example.com", SdkUtils.getMD5Str("secret1"));
        QuickGameManager.getInstance().setSdkConfig(new SDKConfig.Builder().showLoginServicesAndPrivacyPolicy().build());
        openLogin();
        // showLoginServicesAndPrivacyPolicy makes the agreement row visible.
        assertEquals(View.VISIBLE, view(R.id.ll_agreement).getVisibility());
        loginWith("ann@example.com", "secret1");
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        // With the box unchecked, the login click sends no request.
        assertTrue("blocked without the checkbox", LoginApi.requests.isEmpty());

        TextView clause = (TextView) view(R.id.tv_clause_content);
        assertEquals("I have read and accept the Terms of service and the Privacy policy", clause.getText().toString());
        // The clause holds exactly two clickable spans; the first opens the terms.
        ClickableSpan[] links = ((Spanned) clause.getText()).getSpans(0, clause.getText().length(), ClickableSpan.class);
        assertEquals(2, links.length);
        // The first link's page carries the agreement text loaded after init, so the test waits
        // until that text is there.
        waitFor(() -> com.torrora.android.sdk.manager.QGDataManager.agreement != null);
        links[0].onClick(clause);
        Intent page = shadowOf(login).getNextStartedActivity();
        assertEquals(HWWebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("Terms of service of the game.", page.getStringExtra("data"));

        ((CheckBox) view(R.id.cb_agree)).setChecked(true);
        loginWith("ann@example.com", "secret1");
        waitForResult();
        assertEquals(QGUserHolder.LOGIN_SUCCESS, game.holder.getStateCode());
    }

    @Test
    public void backAndExitCancelLogin() throws Exception {
        openLogin();
        // Back delivers LOGIN_CANCEL to the game and closes the screen.
        login.onBackPressed();
        assertEquals(QGUserHolder.LOGIN_CANCEL, game.holder.getStateCode());
        assertTrue(login.isFinishing());

        openLogin();
        // The exit button on a fresh screen gives the same cancel result.
        view(R.id.ib_exit).performClick();
        assertEquals(QGUserHolder.LOGIN_CANCEL, game.holder.getStateCode());
    }
}
