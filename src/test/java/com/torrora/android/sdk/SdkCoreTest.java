/*
 * Drives QuickGameManager under Robolectric against StubServer. It checks that init sends the
 * product code to the init path and reports success, and that a newer server version opens
 * CheckActivity before init finishes. setUp resets SdkApi and registers a fresh game activity with
 * the manager before any test calls init. GameCallback.initOk stays null until onInitFinished
 * runs, so the tests poll it with LoginTest.waitFor.
 */
package com.torrora.android.sdk;

import static com.torrora.android.sdk.login.LoginTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.torrora.android.sdk.activity.CheckActivity;
import com.torrora.android.sdk.bean.QGUserData;
import com.torrora.android.sdk.manager.QGDataManager;
import com.torrora.android.sdk.model.QGUserHolder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;


import stubs.server.SdkApi;
import stubs.server.StubServer;

/** SDK init, update prompt and logout through QuickGameManager, with the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SdkCoreTest {

    /** Records what the SDK tells the game. */
    static class GameCallback implements QuickGameManager.SDKCallback {
        /**
         * Null means init has not answered yet; the tests use it as a wait condition and to prove
         * that the update prompt holds init back.
         */
        Boolean initOk;

        @Override
        public void onInitFinished(boolean success, String message) {
            initOk = success;
        }

        @Override
        public void onLoginFinished(QGUserData userData, QGUserHolder userHolder) {
        }

        @Override
        public void onLogout() {
        }

        @Override
        public void onGooglePlaySub(String productId, String purchaseToken, boolean autoRenewing, boolean acknowledged) {
        }
    }

    private Activity game;
    private final GameCallback callback = new GameCallback();

    @Before
    public void setUp() throws Exception {
        // Called only to make sure the server is running; the returned object is not kept.
        StubServer.get();
        // Brings SdkApi back to its default state, so each test relies on requests.get(0) being
        // its own init call.
        SdkApi.reset();
        game = Robolectric.buildActivity(Activity.class).setup().get();
        // onCreate gets the activity before any init call, in the order a game uses.
        QuickGameManager.getInstance().onCreate(game);
    }

    @Test
    public void initReachesServerAndFinishes() throws Exception {
        QuickGameManager.getInstance().init(game, "PC100", callback);
        // init answers asynchronously, so the main looper is idled until the callback has fired.
        waitFor(() -> callback.initOk != null);
        assertTrue(callback.initOk);
        // The first recorded request holds the path and the productCode exactly as the server
        // received them.
        assertEquals("/v1/system/init", SdkApi.requests.get(0).get("path"));
        assertEquals("PC100", SdkApi.requests.get(0).get("productCode"));
        // The agreement text arrives on its own after init reports success, so it needs a separate
        // wait.
        waitFor(() -> QGDataManager.agreement != null);
        assertEquals("Terms of service of the game.", QGDataManager.agreement);
    }


    @Test
    public void newerVersionShowsUpdatePrompt() throws Exception {
        // With a newer version, init shows the update prompt; "2.1" is then expected as the end of
        // the version text on that screen.
        SdkApi.updateVersion = "2.1";
        QuickGameManager.getInstance().init(game, "PC100", callback);
        // The prompt is started asynchronously, so the test waits until the game activity has
        // started something.
        waitFor(() -> shadowOf(game).peekNextStartedActivity() != null);
        Intent started = shadowOf(game).getNextStartedActivity();
        assertEquals(CheckActivity.class.getName(), started.getComponent().getClassName());
        // While the prompt is open, init is held back and the callback has not fired.
        assertNull(callback.initOk);

        // The started intent is built into a real CheckActivity so its buttons can be clicked.
        ActivityController<CheckActivity> check = Robolectric.buildActivity(CheckActivity.class, started).setup();
        CheckActivity prompt = check.get();
        TextView newVersion = prompt.findViewById(R.id.qg_txt_new_version);
        assertTrue(newVersion.getText().toString().endsWith("2.1"));

        // Update now opens the update URL in an ACTION_VIEW intent and still leaves init
        // unfinished.
        prompt.findViewById(R.id.qg_btn_update_now).performClick();
        Intent view = shadowOf(prompt).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(SdkApi.updateUrl, view.getDataString());
        assertNull(callback.initOk);

        // Update later closes the prompt, and only then does init complete with success.
        prompt.findViewById(R.id.qg_btn_update_later).performClick();
        assertTrue(prompt.isFinishing());
        assertEquals(Boolean.TRUE, callback.initOk);
    }
}
