/*
 * Covers third-party sign-in from the login screen buttons, direct Google and Facebook login, and
 * the bind check. ProviderSignIn decides each provider's answer. With nothing set a sign-in ends
 * cancelled, setError makes it fail with a message, and setAccount makes it succeed. setUp saves
 * SdkApi.channels and replaces it with the channel list the tests need, turns auto login off and
 * finishes init; tearDown restores the list. start calls QuickGameManager.login and builds
 * whichever activity the current config makes it start.
 */
package com.torrora.android.sdk.login;

import static com.torrora.android.sdk.login.LoginTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.torrora.android.sdk.QuickGameManager;
import com.torrora.android.sdk.R;
import com.torrora.android.sdk.SDKConfig;
import com.torrora.android.sdk.activity.CheckThirdLoginBindActivity;
import com.torrora.android.sdk.activity.FacebookLoginActivity;
import com.torrora.android.sdk.activity.GoogleLoginActivity;
import com.torrora.android.sdk.data.LoginRecordStore;
import com.torrora.android.sdk.listener.CheckThirdLoginListener;
import com.torrora.android.sdk.model.QGUserHolder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import signin.ProviderSignIn;
import stubs.server.Accounts;
import stubs.server.LoginApi;
import stubs.server.SdkApi;
import stubs.server.StubServer;

/** Third-party sign-in: login screen buttons, direct Google / Facebook login, bind check (sign-in stand-in). */
@RunWith(RobolectricTestRunner.class)
public class ThirdLoginTest {
    private Activity gameActivity;
    private LoginTest.Game game;
    /**
     * The channel list from before the test, restored in tearDown so other test classes see
     * SdkApi's own value.
     */
    private String channels;

    @Before
    public void setUp() throws Exception {
        StubServer.get();
        SdkApi.reset();
        LoginApi.reset();
        ProviderSignIn.reset();
        channels = SdkApi.channels;
        // The list includes each open type the tests log in with: 6, 8, 10, 11 and 17.
        SdkApi.channels = "[\"13\",\"1\",\"6\",\"8\",\"10\",\"11\",\"17\"]";
        gameActivity = Robolectric.buildActivity(Activity.class).setup().get();
        // Auto login is off so a login kept from an earlier test cannot skip the screens.
        QuickGameManager.getInstance().setSdkConfig(new SDKConfig.Builder().noAutoLogin().build());
        game = new LoginTest.Game();
        QuickGameManager.getInstance().init(gameActivity, "PC100", game);
        waitFor(() -> game.initOk != null);
    }

    @After
    public void tearDown() {
        SdkApi.channels = channels;
        ProviderSignIn.reset();
        QuickGameManager.getInstance().logout(gameActivity);
    }

    /** QuickGameManager.login, and the activity it starts. */
    private <T extends Activity> T start(Class<T> expected) {
        QuickGameManager.getInstance().login(gameActivity);
        Intent intent = shadowOf(gameActivity).getNextStartedActivity();
        // The config decides which activity login starts; a different one fails the test here.
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    private void idle() throws InterruptedException {
        // The sleep lets background work finish, because idle runs only what is already posted to
        // the main looper.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void googleSignInFromLoginScreen() throws Exception {
        HWLoginActivity login = start(HWLoginActivity.class);
        // No Google account is set, so the sign-in cancels; nothing reaches the game and the
        // button stays shown.
        login.findViewById(R.id.ll_google_login).performClick();
        idle();
        assertNull("cancelled: nothing delivered", game.holder);
        assertFalse(login.isFinishing());
        assertTrue(login.findViewById(R.id.ll_google_login).isShown());

        // With an account set, the next click signs in, and the server receives the provider's id
        // as openId.
        ProviderSignIn.setAccount("google", "g-100", "Gina", "gtoken");
        login.findViewById(R.id.ll_google_login).performClick();
        waitFor(() -> game.holder != null);
        assertEquals(QGUserHolder.LOGIN_SUCCESS, game.holder.getStateCode());
        assertEquals("Gina", game.user.getUserName());
        assertEquals("8", game.user.getOpenType());
        assertEquals("g-100", LoginApi.requests.get(0).get("openId"));
        assertEquals("/v1/user/thirdLogin", LoginApi.requests.get(0).get("path"));
        assertTrue(login.isFinishing());
    }

    @Test
    public void otherProviderButtonsSameOutcomes() throws Exception {
        // Each provider is paired with the open type its login reports; ids lists the buttons in
        // the same order.
        String[][] buttons = {{"facebook", "6"}, {"twitter", "10"}, {"line", "11"}, {"playgames", "17"}};
        int[] ids = {R.id.ib_facebook, R.id.ib_twitter, R.id.ib_line, R.id.ib_playgame};
        for (int i = 0; i < ids.length; i++) {
            String provider = buttons[i][0];
            HWLoginActivity login = start(HWLoginActivity.class);
            login.findViewById(ids[i]).performClick();
            idle();
            assertNull(provider + " cancelled", game.holder);

            // A provider error appears as a toast and leaves the screen open without a result.
            ProviderSignIn.setError(provider, provider + " is not available");
            login.findViewById(ids[i]).performClick();
            idle();
            assertEquals(provider + " is not available", ShadowToast.getTextOfLatestToast());
            assertNull(game.holder);
            assertFalse(login.isFinishing());

            // Reset first, clearing the error set above, then give the provider an account so the
            // third click succeeds.
            ProviderSignIn.reset();
            ProviderSignIn.setAccount(provider, provider + "-1", provider + " user", "token");
            login.findViewById(ids[i]).performClick();
            waitFor(() -> game.holder != null);
            assertEquals(QGUserHolder.LOGIN_SUCCESS, game.holder.getStateCode());
            assertEquals(buttons[i][1], game.user.getOpenType());
            assertEquals(provider + " user", game.user.getUserName());
            // Cleared so that the next provider's wait and assertions see only its own result.
            game.holder = null;
        }
    }

    /** The agreement unchecked: Twitter waits for it, the LINE button (LineClickListener) does not ask. */
    @Test
    public void lineButtonSkipsAgreementCheck() throws Exception {
        // Both providers get accounts, so the only difference between the two clicks is the
        // agreement check.
        QuickGameManager.getInstance().setSdkConfig(new SDKConfig.Builder().noAutoLogin().showLoginServicesAndPrivacyPolicy().build());
        ProviderSignIn.setAccount("twitter", "t-1", "Tia", "token");
        ProviderSignIn.setAccount("line", "l-1", "Lee", "token");
        HWLoginActivity login = start(HWLoginActivity.class);
        login.findViewById(R.id.ib_twitter).performClick();
        idle();
        // Twitter sends nothing while the agreement is unchecked.
        assertTrue(LoginApi.requests.isEmpty());
        login.findViewById(R.id.ib_line).performClick();
        waitFor(() -> game.holder != null);
        assertEquals("11", game.user.getOpenType());
        // Only the LINE request was made, carrying LINE's id.
        assertEquals(1, LoginApi.requests.size());
        assertEquals("l-1", LoginApi.requests.get(0).get("openId"));
    }

    @Test
    public void directGoogleAndFacebookLogin() throws Exception {
        // no saved login: Facebook signs in, the server checks it
        QuickGameManager.getInstance().setSdkConfig(new SDKConfig.Builder().directLogin("6").noLoginView().build());
        // directLogin("6") makes login start FacebookLoginActivity directly; with an account set,
        // it signs in and then closes.
        ProviderSignIn.setAccount("facebook", "fb-9", "Finn", "ftoken");
        FacebookLoginActivity facebook = start(FacebookLoginActivity.class);
        waitFor(() -> game.holder != null);
        assertEquals(QGUserHolder.LOGIN_SUCCESS, game.holder.getStateCode());
        assertEquals("Finn", game.user.getUserName());
        assertTrue(facebook.isFinishing());

        // no saved login, Google cancelled, no login view: the game hears "cancelled"
        game.holder = null;
        // No Google account is set, so sign-in cancels; with noLoginView there is no screen to
        // fall back to, and the game gets LOGIN_CANCEL.
        QuickGameManager.getInstance().setSdkConfig(new SDKConfig.Builder().directLogin("8").noLoginView().build());
        start(GoogleLoginActivity.class);
        waitFor(() -> game.holder != null);
        assertEquals(QGUserHolder.LOGIN_CANCEL, game.holder.getStateCode());

        // a saved login: the token logs in without Google
        String token = Accounts.login(LoginApi.addUser("ann@example.com", "x"));
        // A saved login record makes the Google direct login use its token, so the last request is
        // autoLogin.
        LoginRecordStore.Holder.INSTANCE.saveLogin("ann@example.com", token, false);
        game.holder = null;
        start(GoogleLoginActivity.class);
        waitFor(() -> game.holder != null);
        assertEquals(QGUserHolder.LOGIN_SUCCESS, game.holder.getStateCode());
        assertEquals("ann@example.com", game.user.getUserName());
        assertEquals("/v1/user/autoLogin", LoginApi.requests.get(LoginApi.requests.size() - 1).get("path"));
    }

    @Test
    public void bindCheckAnswersReachGame() throws Exception {
        // The login view is allowed this time; this first start logs in as g-7 before the bind
        // checks.
        QuickGameManager.getInstance().setSdkConfig(new SDKConfig.Builder().directLogin("8").build());
        ProviderSignIn.setAccount("google", "g-7", "Gus", "gtoken");
        start(GoogleLoginActivity.class);
        waitFor(() -> game.holder != null);

        List<String> answers = new ArrayList<>();
        QuickGameManager.getInstance().setCheckThirdLoginListener(new CheckThirdLoginListener() {
            public void onCancel() { answers.add("cancel"); }
            public void onError(String message) { answers.add(message); }
            public void onSameAccount() { answers.add("same"); }
            public void onAnotherAccount() { answers.add("another"); }
        });
        // g-7 is the logged-in Google account, so its check answers same; g-8 answers another.
        for (String account : new String[] {"g-7", "g-8"}) {
            ProviderSignIn.setAccount("google", account, "Gus", "gtoken");
            QuickGameManager.getInstance().checkThirdLoginBind(gameActivity, "8");
            Intent intent = shadowOf(gameActivity).getNextStartedActivity();
            assertEquals(CheckThirdLoginBindActivity.class.getName(), intent.getComponent().getClassName());
            // The count is taken before the activity is built, so the wait ends only when this
            // check's answer has arrived.
            int before = answers.size();
            Robolectric.buildActivity(CheckThirdLoginBindActivity.class, intent).setup();
            waitFor(() -> answers.size() > before);
        }
        // The answers arrive in the order of the two checks.
        assertEquals("[same, another]", answers.toString());
    }
}
