/*
 * Runs the SDK login flows end to end from the launcher intent. The game host's SDK init either
 * fails with an error dialog or opens HWLoginActivity. A guest, e-mail or provider login then
 * reaches the game's login check, while the float menu and user center lead to restarts, bind
 * pages, a web page and a share page. Tests wait on background threads with Launcher.waitFor and
 * drain started intents with started, which consumes them, so later reads see only newer starts.
 * Static answers, requests, the SDK callback and the logged-in user are cleared by setUp and
 * tearDown around every test.
 */
package com.qualevel.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.torrora.android.sdk.QuickGameManager;
import com.torrora.android.sdk.R;
import com.torrora.android.sdk.SdkLogin;
import com.torrora.android.sdk.activity.BindEmailActivity;
import com.torrora.android.sdk.activity.BindThirdLoginActivity;
import com.torrora.android.sdk.activity.FacebookShareActivity;
import com.torrora.android.sdk.activity.HWWebViewActivity;
import com.torrora.android.sdk.login.HWLoginActivity;
import com.torrora.android.sdk.bean.QGUserData;
import com.torrora.android.sdk.core.CallbackRegistry;
import com.torrora.android.sdk.manager.QGDataManager;
import com.torrora.android.sdk.model.QGUserHolder;
import com.torrora.android.sdk.user.activity.UserCenterActivity;
import com.torrora.android.sdk.utils.SdkUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import elnedor.actressmisstranslation.elnedor.prophagesplant.successiveidealaccuracy;
import signin.ProviderSignIn;
import stubs.server.Accounts;
import stubs.server.LauncherFiles;
import stubs.server.LoginApi;
import stubs.server.SdkApi;

/**
 * From the launcher: the game host's SDK init opens the login screen; a login reaches the game's login check; the
 * game's refresh and the float menu's switch restart it once; the user center's binds, web page and share.
 */
@RunWith(RobolectricTestRunner.class)
public class SdkLoginFromStartTest {

    @Before
    public void setUp() throws Exception {
        // The stub classes keep answers and recorded requests in statics read directly below
        // (LauncherFiles.requests, LoginApi.requests), so each test starts from a reset.
        Launcher.reset();
        LoginApi.reset();
        ProviderSignIn.reset();
    }

    /** The float icon shown after login and the user are not left to the next test class. */
    @After
    public void tearDown() {
        // Cleared first, so the logout that follows runs with no game callback registered.
        com.torrora.android.sdk.core.CallbackRegistry.sdkCallback = null;
        QuickGameManager.getInstance().logout(null);
    }

    @Test
    public void refusedInitShowsTheSdkErrorDialog() throws Exception {
        // The dialog text checked below is the prefix "init sdk error: " followed by this refusal
        // message.
        SdkApi.initRefusal = "product closed";
        Launcher.startWithLoginServer();
        assertTrue(Launcher.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("init sdk error: product closed", shadowOf(dialog).getMessage().toString());
    }

    /** The login screen the game's SDK init opens. */
    private static HWLoginActivity loginScreen(MainActivity game) throws Exception {
        Intent[] next = new Intent[1];
        // Only the next intent the game host started is taken, and it must be the login screen;
        // setup runs the activity to resume so its views exist.
        assertTrue("login screen opened", Launcher.waitFor(() -> (next[0] = shadowOf(game).getNextStartedActivity()) != null));
        assertEquals(HWLoginActivity.class.getName(), next[0].getComponent().getClassName());
        return Robolectric.buildActivity(HWLoginActivity.class, next[0]).setup().get();
    }

    /** Opens the float icon's menu and taps an item. */
    private static void floatMenu(int item) {
        // The icon under key "1" opens the menu under key "3", so the icon is clicked before the
        // menu item is looked up.
        successiveidealaccuracy.elnedor.getFloatView("1").findViewById(R.id.iv_icon).performClick();
        successiveidealaccuracy.elnedor.getFloatView("3").findViewById(item).performClick();
    }

    /** The activities started since the last look. */
    private static List<Intent> started(Activity any) {
        // Idles first so starts posted to the main looper happen before the queue is drained.
        shadowOf(Looper.getMainLooper()).idle();
        List<Intent> all = new ArrayList<>();
        // getNextStartedActivity removes each intent it returns, so the loop empties the queue and
        // the next call sees only newer starts.
        for (Intent next; (next = shadowOf(any).getNextStartedActivity()) != null; ) all.add(next);
        return all;
    }

    private static List<Intent> restarts(Activity any) {
        // A restart through the launcher shows up as a started LaunchActivity, so only those
        // intents are kept.
        return started(any).stream().filter(i -> LaunchActivity.class.getName().equals(i.getComponent().getClassName()))
                .collect(Collectors.toList());
    }

    /** The user center, from the float menu. */
    private static UserCenterActivity userCenter(MainActivity game) {
        // Drains earlier intents so get(0) below is the one the menu item starts.
        started(game);
        floatMenu(R.id.qg_float_menu_item_1);
        Intent intent = started(game).get(0);
        assertEquals(UserCenterActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(UserCenterActivity.class, intent).setup().get();
    }

    @Test
    public void guestLoginFromProgramStartReachesGameLoginCheck() throws Exception {
        MainActivity game = Launcher.loggedIn(null, null);
        // LauncherFiles.requests holds request paths; a path on the login-check route shows the
        // game's check was called.
        assertTrue("game's login check reached", LauncherFiles.requests.stream().anyMatch(p -> p.startsWith("/login/loginchecknative")));
        // A guest login registers a visitor as its first login request.
        assertEquals("/v1/user/registerVisitor", LoginApi.requests.get(0).get("path"));

        // The game's refresh call logs out (user cleared) and restarts the game through the launcher, once.
        assertTrue(QGDataManager.INSTANCE.buildUserData() != null);
        // Drained so restarts counts only what the refresh callback starts.
        started(game);
        // refresh is called through the Egret player's interface map, as the game calls it, with
        // an empty argument.
        game.egretView.externalInterfaces.get("refresh").callback("");
        assertTrue(QGDataManager.INSTANCE.buildUserData() == null);
        assertEquals(1, restarts(game).size());
    }

    /** Back on the login screen: the game's own callback hears "cancelled" (with no user) and the game waits. */
    @Test
    public void backOnTheLoginScreenReachesTheGameAsCancelled() throws Exception {
        MainActivity game = Launcher.startWithLoginServer();
        HWLoginActivity login = loginScreen(game);
        // ib_google is hidden on this screen; the provider tests below click ll_google_login, a
        // different view.
        assertEquals(View.GONE, login.findViewById(R.id.ib_google).getVisibility());
        login.onBackPressed();
        assertTrue(login.isFinishing());
        // Going back must not reach the game's login check, so no login-check path is recorded.
        assertTrue(LauncherFiles.requests.stream().noneMatch(p -> p.startsWith("/login/loginchecknative")));
    }

    /** Switch account in the float menu: the game restarts once and its login screen shows the form, e-mail filled. */
    @Test
    public void switchAccountRestartsOnTheLoginForm() throws Exception {
        // The user is stored with the SDK's MD5 string of the password, while loggedIn types the
        // plain password.
        LoginApi.addUser("ann@example.com", SdkUtils.getMD5Str("secret1"));
        MainActivity game = Launcher.loggedIn("ann@example.com", "secret1");
        started(game);
        floatMenu(R.id.qg_float_menu_item_4);
        List<Intent> restart = restarts(game);
        assertEquals(1, restart.size());
        // The restart intent is fed into a new LaunchActivity, so the second game host comes up
        // through the launcher like the first.
        MainActivity again = Launcher.toGame(Robolectric.buildActivity(LaunchActivity.class, restart.get(0)).setup().get());
        HWLoginActivity form = loginScreen(again);
        assertTrue(form.findViewById(R.id.btn_login).isShown());
        assertEquals("ann@example.com", ((EditText) form.findViewById(R.id.et_email)).getText().toString());
        // No autoLogin request anywhere in the run shows the restart did not log the account back
        // in without the form.
        assertTrue(LoginApi.requests.stream().noneMatch(p -> "/v1/user/autoLogin".equals(p.get("path"))));
    }

    @Test
    public void userCenterWebPageOpensTheInitAnswersPage() throws Exception {
        UserCenterActivity center = userCenter(Launcher.loggedIn(null, null));
        assertEquals(View.VISIBLE, center.findViewById(R.id.qg_uc_web).getVisibility());
        center.findViewById(R.id.qg_uc_web).performClick();
        Intent page = started(center).get(0);
        assertEquals(HWWebViewActivity.class.getName(), page.getComponent().getClassName());
        // The page URL in the "data" extra must equal SdkApi.webPageUrl, the page the SDK init
        // answer supplies.
        assertEquals(SdkApi.webPageUrl, page.getStringExtra("data"));
    }

    /** The role the game pays with is the one the user center's share posts for. */
    @Test
    public void shareAfterAPaymentOpensWithTheGamesRole() throws Exception {
        MainActivity game = Launcher.loggedIn(null, null);
        // Only the pay call is made and none of the screens it starts is built; userCenter drains
        // those intents before opening the menu.
        game.egretView.externalInterfaces.get("pei").callback("{\"orderInfo\":{\"orderSubject\":\"60 gems\","
                + "\"productOrderId\":\"g1\",\"price\":\"0.99\"},\"roleInfo\":{\"roleId\":\"r1\",\"roleName\":\"Ann\","
                + "\"roleLevel\":12,\"serverName\":\"s1\"}}");
        UserCenterActivity center = userCenter(game);
        center.findViewById(R.id.qg_uc_share).performClick();
        Intent share = started(center).get(0);
        assertEquals(FacebookShareActivity.class.getName(), share.getComponent().getClassName());
        // roleInfo carries the order's roleId and serverInfo its serverName.
        assertEquals("r1", share.getStringExtra("roleInfo"));
        assertEquals("s1", share.getStringExtra("serverInfo"));
    }

    /** A guest binds an e-mail in the user center: the account is that e-mail, no longer a guest, and it logs in. */
    @Test
    public void emailBindInTheUserCenterLeavesGuest() throws Exception {
        MainActivity game = Launcher.loggedIn(null, null);
        // The guest's uid is kept so the e-mail login at the end can be shown to reach the same
        // account.
        String uid = QGDataManager.userData.getUid();
        UserCenterActivity center = userCenter(game);
        // Password change is hidden for a guest; the fresh user center below shows it after the
        // bind.
        assertEquals(View.GONE, center.findViewById(R.id.qg_uc_modify_pw).getVisibility());
        center.findViewById(R.id.qg_uc_bind_email).performClick();
        BindEmailActivity page = Robolectric.buildActivity(BindEmailActivity.class, started(center).get(0)).setup().get();
        ((EditText) page.findViewById(R.id.et_email)).setText("guest@x.io");
        page.findViewById(R.id.tv_submit).performClick();
        // The code field appears after the first submit, and the code is read back from
        // LoginApi.codes for that e-mail.
        assertTrue(Launcher.waitFor(() -> page.findViewById(R.id.et_code) != null && LoginApi.codes.containsKey("guest@x.io")));
        ((EditText) page.findViewById(R.id.et_code)).setText(LoginApi.codes.get("guest@x.io"));
        ((EditText) page.findViewById(R.id.et_password)).setText("guestpw1");
        // The second submit sends code and password; the page finishing marks the bind as done.
        page.findViewById(R.id.tv_submit).performClick();
        assertTrue(Launcher.waitFor(page::isFinishing));

        // A new user center is built without an intent, and its bind row is polled because its
        // text arrives after setup.
        UserCenterActivity again = Robolectric.buildActivity(UserCenterActivity.class).setup().get();
        TextView email = again.findViewById(R.id.qg_uc_bind_email);
        assertTrue(Launcher.waitFor(() -> email.getText().toString().contains("bound guest@x.io")));
        assertEquals("guest@x.io", ((TextView) again.findViewById(R.id.qg_uc_account)).getText().toString());
        assertEquals(View.VISIBLE, again.findViewById(R.id.qg_uc_modify_pw).getVisibility());
        assertEquals(View.VISIBLE, again.findViewById(R.id.qg_uc_delete).getVisibility());
        // Logs out through the game host, then drains its intents so the login below starts from
        // an empty queue.
        QuickGameManager.getInstance().logout(game);
        started(game);
        // The activity SdkLogin.login returns must be finishing, showing the bound e-mail and
        // password log in.
        assertTrue(SdkLogin.login(game, "guest@x.io", "guestpw1").isFinishing());
        assertEquals(uid, QGDataManager.userData.getUid());
    }

    /** Google bind in the user center: cancel and another user's account change nothing; a bound account logs in this user. */
    @Test
    public void googleBindInTheUserCenterThenLogsInThisUser() throws Exception {
        MainActivity game = Launcher.loggedIn(null, null);
        String uid = QGDataManager.userData.getUid();
        UserCenterActivity center = userCenter(game);
        center.findViewById(R.id.qg_uc_bind_google).performClick();
        Intent bind = started(center).get(0);
        // The same bind intent, with type "bind", is reused for the three runs below.
        assertEquals("bind", bind.getStringExtra("type"));
        // ProviderSignIn was reset in setUp and no account is set yet, so this first run finishes
        // with RESULT_CANCELED.
        BindThirdLoginActivity cancelled = Robolectric.buildActivity(BindThirdLoginActivity.class, bind).setup().get();
        assertTrue(Launcher.waitFor(cancelled::isFinishing));
        assertEquals(Activity.RESULT_CANCELED, shadowOf(cancelled).getResultCode());

        // The key third:8:g-other already belongs to another account, so signing in as g-other is
        // refused with the toast below.
        Accounts.add("third:8:g-other", "Other", null, false);
        ProviderSignIn.setAccount("google", "g-other", "Other", "gtoken");
        BindThirdLoginActivity refused = Robolectric.buildActivity(BindThirdLoginActivity.class, bind).setup().get();
        assertTrue(Launcher.waitFor(refused::isFinishing));
        assertEquals("This account belongs to another user.", ShadowToast.getTextOfLatestToast());

        // An id no account holds binds to the current guest and ends with RESULT_OK.
        ProviderSignIn.setAccount("google", "g-9", "Ann G", "gtoken");
        BindThirdLoginActivity page = Robolectric.buildActivity(BindThirdLoginActivity.class, bind).setup().get();
        assertTrue(Launcher.waitFor(page::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        UserCenterActivity again = Robolectric.buildActivity(UserCenterActivity.class).setup().get();
        TextView google = again.findViewById(R.id.qg_uc_bind_google);
        assertTrue(Launcher.waitFor(() -> google.getText().toString().contains("bound Ann G")));

        QuickGameManager.getInstance().logout(game);
        started(game);
        // Opens the login screen directly after logout; clicking the provider row with g-9 still
        // set must log in the guest's uid.
        HWLoginActivity.start(game, false);
        HWLoginActivity login = Robolectric.buildActivity(HWLoginActivity.class, started(game).get(0)).setup().get();
        login.findViewById(R.id.ll_google_login).performClick();
        assertTrue(Launcher.waitFor(login::isFinishing));
        assertEquals(uid, QGDataManager.userData.getUid());
    }

    @Test
    public void thirdPartyNameWithASpacePassesTheLoginCheckAndAWrongTokenIsRefused() throws Exception {
        // The provider account name contains a space, which the login-check URL must carry as %20.
        ProviderSignIn.setAccount("google", "g-5", "Priya Raman", "gtoken");
        MainActivity game = Launcher.startWithLoginServer();
        Intent[] next = new Intent[1];
        assertTrue(Launcher.waitFor(() -> (next[0] = shadowOf(game).getNextStartedActivity()) != null));
        Robolectric.buildActivity(HWLoginActivity.class, next[0]).setup().get().findViewById(R.id.ll_google_login).performClick();
        assertTrue("login check passed, game loaded", Launcher.waitFor(() -> game.egretView != null));
        assertTrue(LauncherFiles.requests.stream().anyMatch(p -> p.contains("username=Priya%20Raman&")));

        // A user with the real uid and name but the token "forged" is handed straight to the SDK
        // callback as a successful login, skipping the provider.
        QGUserData forged = new QGUserData();
        forged.setUid(QGDataManager.userData.getUid());
        forged.setUserName("Priya Raman");
        forged.setToken("forged");
        QGUserHolder holder = new QGUserHolder();
        holder.setStateCode(QGUserHolder.LOGIN_SUCCESS);
        CallbackRegistry.sdkCallback.onLoginFinished(forged, holder);
        // The login check refuses this token, and the game shows the server's refusal text in an
        // alert dialog.
        assertTrue("refused with the server's message", Launcher.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "Login check failed: please log in again.".equals(
                        String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()))));
    }
}
