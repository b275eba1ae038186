package com.qualevel.game;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import com.torrora.android.sdk.SdkLogin;

import java.util.function.BooleanSupplier;

import elnedor.similarlycircuitax.elnedor.piercecookcompose.SdkParams;
import elnedor.similarlycircuitax.elnedor.sichhodograph.GameUpdateUtil;
import stubs.server.LauncherFiles;
import stubs.server.SdkApi;
import stubs.server.StubServer;

/** Starts the program as the launcher intent does and follows it through its threads. */
final class Launcher {
    private Launcher() {
    }

    /** Fresh server answers and no state left from an earlier start in this process. */
    static void reset() throws Exception {
        // The server is obtained before its files and API answers are reset.
        StubServer.get();
        LauncherFiles.reset();
        SdkApi.reset();
        // Clearing the config singleton makes the next start read the config again instead of
        // keeping the one from an earlier test.
        SdkParams.instance = null;
        // These update URLs are static and would otherwise carry over between tests.
        GameUpdateUtil.Companion.setBaseZipUrl(null);
        GameUpdateUtil.Companion.setResZipUrl(null);
    }

    /** The manifest's launcher intent, started with the storage permission granted. */
    static LaunchActivity start() {
        Application app = RuntimeEnvironment.getApplication();
        // Granted before the activity is built, so setup already sees the permission.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return (LaunchActivity) Robolectric.buildActivity(LaunchActivity.class, intent).setup().get();
    }

    /** Idles the main looper until the condition holds (background threads post to it). */
    static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        // Gives up after 20 s and returns false instead of throwing. Callers that ignore the
        // result carry on with whatever state exists.
        long deadline = System.currentTimeMillis() + 20_000;
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return true;
            // The sleep lets background threads post their work before the next idle.
            Thread.sleep(20);
        }
        return false;
    }

    /** Waits for the launcher to start the game host and starts that. */
    static MainActivity toGame(Activity launcher) throws InterruptedException {
        // getNextStartedActivity removes the intent from the queue, so the lambda keeps the first
        // non-null one in this array.
        Intent[] next = new Intent[1];
        if (!waitFor(() -> (next[0] = shadowOf(launcher).getNextStartedActivity()) != null)) {
            throw new AssertionError("the launcher did not start the game host");
        }
        return Robolectric.buildActivity(MainActivity.class, next[0]).setup().get();
    }

    /** Starts the program with a loginServer in the launcher config, up to the game host. */
    static MainActivity startWithLoginServer() throws Exception {
        LauncherFiles.setting = LauncherFiles.setting.replaceFirst("\\}$", ",\"loginServer\":\"" + LauncherFiles.BASE + "/login\"}");
        return toGame(start());
    }

    /**
     * Starts the program with a loginServer in the launcher config, logs in on the login screen the game host opens
     * (as a guest when email is null) and waits until the login check loads the game.
     */
    static MainActivity loggedIn(String email, String password) throws Exception {
        MainActivity game = startWithLoginServer();
        // peek leaves the login screen's intent queued.
        if (!waitFor(() -> shadowOf(game).peekNextStartedActivity() != null)) {
            throw new AssertionError("the game host opened no login screen");
        }
        SdkLogin.login(game, email, password);
        // The result is not checked. If the login check never loads the game, both views stay null
        // in the returned host.
        waitFor(() -> game.egretView != null || game.webView != null);
        return game;
    }
}
