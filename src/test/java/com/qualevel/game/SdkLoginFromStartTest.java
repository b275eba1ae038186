package com.qualevel.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;

import com.torrora.android.sdk.QuickGameManager;
import com.torrora.android.sdk.R;
import com.torrora.android.sdk.login.HWLoginActivity;
import com.torrora.android.sdk.bean.QGUserData;
import com.torrora.android.sdk.core.CallbackRegistry;
import com.torrora.android.sdk.manager.QGDataManager;
import com.torrora.android.sdk.model.QGUserHolder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import signin.ProviderSignIn;
import stubs.server.LauncherFiles;
import stubs.server.LoginApi;
import stubs.server.SdkApi;

/** From the launcher: the game host's SDK init opens the login screen; a guest tap reaches the game's login check. */
@RunWith(RobolectricTestRunner.class)
public class SdkLoginFromStartTest {

    @Before
    public void setUp() throws Exception {
        Launcher.reset();
        LoginApi.reset();
        ProviderSignIn.reset();
    }

    /** The float icon shown after login and the user are not left to the next test class. */
    @After
    public void tearDown() {
        com.torrora.android.sdk.core.CallbackRegistry.sdkCallback = null;
        QuickGameManager.getInstance().logout(null);
    }

    private static MainActivity startWithLoginServer() throws Exception {
        LauncherFiles.setting = LauncherFiles.setting.replaceFirst("\\}$",
                ",\"loginServer\":\"" + LauncherFiles.BASE + "/login\"}");
        return Launcher.toGame(Launcher.start());
    }

    @Test
    public void refusedInitShowsTheSdkErrorDialog() throws Exception {
        SdkApi.initRefusal = "product closed";
        startWithLoginServer();
        assertTrue(Launcher.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("init sdk error: product closed", shadowOf(dialog).getMessage().toString());
    }

    @Test
    public void guestLoginFromProgramStartReachesGameLoginCheck() throws Exception {
        MainActivity game = startWithLoginServer();
        Intent[] next = new Intent[1];
        assertTrue("login screen opened", Launcher.waitFor(() -> (next[0] = shadowOf(game).getNextStartedActivity()) != null));
        assertEquals(HWLoginActivity.class.getName(), next[0].getComponent().getClassName());
        HWLoginActivity login = Robolectric.buildActivity(HWLoginActivity.class, next[0]).setup().get();

        login.findViewById(R.id.ll_guest_login_new).performClick();
        assertTrue("game's login check reached", Launcher.waitFor(() ->
                LauncherFiles.requests.stream().anyMatch(p -> p.startsWith("/login/loginchecknative"))));
        assertEquals("/v1/user/registerVisitor", LoginApi.requests.get(0).get("path"));
        assertTrue(login.isFinishing());

        // The game's refresh call logs out (user cleared) and restarts the game through the launcher.
        assertTrue("game loaded", Launcher.waitFor(() -> game.egretView != null));
        assertTrue(QGDataManager.INSTANCE.buildUserData() != null);
        game.egretView.externalInterfaces.get("refresh").callback("");
        assertTrue(QGDataManager.INSTANCE.buildUserData() == null);
        assertTrue("restarted", Launcher.waitFor(() -> (next[0] = shadowOf(game).getNextStartedActivity()) != null
                && LaunchActivity.class.getName().equals(next[0].getComponent().getClassName())));
    }

    @Test
    public void thirdPartyNameWithASpacePassesTheLoginCheckAndAWrongTokenIsRefused() throws Exception {
        ProviderSignIn.setAccount("google", "g-5", "Priya Raman", "gtoken");
        MainActivity game = startWithLoginServer();
        Intent[] next = new Intent[1];
        assertTrue(Launcher.waitFor(() -> (next[0] = shadowOf(game).getNextStartedActivity()) != null));
        Robolectric.buildActivity(HWLoginActivity.class, next[0]).setup().get().findViewById(R.id.ll_google_login).performClick();
        assertTrue("login check passed, game loaded", Launcher.waitFor(() -> game.egretView != null));
        assertTrue(LauncherFiles.requests.stream().anyMatch(p -> p.contains("username=Priya%20Raman&")));

        QGUserData forged = new QGUserData();
        forged.setUid(QGDataManager.userData.getUid());
        forged.setUserName("Priya Raman");
        forged.setToken("forged");
        QGUserHolder holder = new QGUserHolder();
        holder.setStateCode(QGUserHolder.LOGIN_SUCCESS);
        CallbackRegistry.sdkCallback.onLoginFinished(forged, holder);
        assertTrue("refused with the server's message", Launcher.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "Login check failed: please log in again.".equals(
                        String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()))));
    }
}
