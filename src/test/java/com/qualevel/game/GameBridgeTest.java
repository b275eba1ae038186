/*
 * Robolectric tests that drive MainActivity through the entry points the game uses. Each test
 * starts the launcher, reaches the game activity, and invokes a registered Egret external
 * interface or the WebView's jsbind object. It then checks what was sent back to the game, or what
 * landed in preferences, the clipboard, started intents or dialogs. The helpers game, call and
 * sent form the path: game can patch the launcher setting and sign in, call fires one interface
 * and returns the first message sent afterwards, and sent parses that message's JSON.
 */
package com.qualevel.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.util.Base64;
import android.webkit.WebView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dwp.xjsf.R;
import com.torrora.android.sdk.QuickGameManager;
import com.torrora.android.sdk.SdkLogin;
import com.torrora.android.sdk.core.CallbackRegistry;

import org.egret.egretnativeandroid.EgretNativeAndroid;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.GZIPOutputStream;

import stubs.server.LauncherFiles;

/** The game's calls to the host, made as the game makes them: through the interfaces it registered. */
@RunWith(RobolectricTestRunner.class)
public class GameBridgeTest {
    /**
     * Extra setting fields; the loginServer key makes game() run the guest sign-in, and loginKey,
     * gameIcon and clientParams are read back in the startGame checks, where gameIcon returns as
     * thirdChannel.
     */
    private static final String SIGNED_IN = "\"loginServer\":\"" + LauncherFiles.BASE + "/login\",\"loginKey\":\"k1\","
            + "\"gameIcon\":\"ch1\",\"clientParams\":{\"supportLang\":[{\"lang\":\"en\"}]}";

    @Before
    public void setUp() throws Exception {
        Launcher.reset();
        // ShadowAlertDialog.reset clears the latest-dialog record, which the version and back-key
        // tests assert on, so a dialog from an earlier test cannot satisfy them.
        ShadowAlertDialog.reset();
    }

    /** No signed-in user or float icon is left to the next test class. */
    @After
    public void tearDown() {
        CallbackRegistry.sdkCallback = null;
        QuickGameManager.getInstance().logout(null);
    }

    private static MainActivity game(String extra) throws Exception {
        // The regex \}$ matches only the final closing brace, so the extra fields become new
        // members: {"a":1} with extra "b":2 becomes {"a":1,"b":2}.
        if (extra != null) LauncherFiles.setting = LauncherFiles.setting.replaceFirst("\\}$", "," + extra + "}");
        MainActivity game = Launcher.toGame(Launcher.start());
        // Without loginServer the game is returned as soon as Launcher.toGame gives it, with no
        // sign-in.
        if (extra != null && extra.contains("loginServer")) {
            // the player signs in as a guest; the login check then loads the game
            Launcher.waitFor(() -> shadowOf(game).peekNextStartedActivity() != null);
            // The guest login runs only after the game has started another activity;
            // peekNextStartedActivity checks for it without consuming the intent.
            SdkLogin.login(game, null, null);
            // Waiting for either view covers both paths; the webVer test ends with webView set and
            // reads that instead of egretView.
            Launcher.waitFor(() -> game.egretView != null || game.webView != null);
        }
        return game;
    }

    private static String call(MainActivity game, String name, String message) {
        EgretNativeAndroid egret = game.egretView;
        // The count taken before the call marks where new messages begin, so anything sent
        // earlier, such as during startup, is ignored.
        int sent = egret.sentToGame.size();
        egret.externalInterfaces.get(name).callback(message);
        // Idling the main looper runs what the interface posted to the UI thread before the list
        // is read again.
        shadowOf(Looper.getMainLooper()).idle();
        // Only the first new message is returned; null means the call sent nothing to the game.
        return egret.sentToGame.size() > sent ? egret.sentToGame.get(sent) : null;
    }

    private static JSONObject sent(String entry, String name) {
        // Entries look like "name:json". The entry itself is the failure message, so a mismatch
        // shows it whole. name.length() + 1 skips the colon, so "startGame:{...}" parses from the
        // brace.
        assertTrue(entry, entry.startsWith(name + ":"));
        return JSON.parseObject(entry.substring(name.length() + 1));
    }

    @Test
    public void startGameSendsTheOptionsToTheEgretPlayer() throws Exception {
        MainActivity game = game(SIGNED_IN);
        JSONObject options = sent(call(game, "startGame", ""), "startGame");
        assertEquals("com.dwp.xjsf", options.getString("packageName"));
        assertEquals("en", options.getString("language"));
        assertEquals(LauncherFiles.BASE + "/login", options.getString("loginServer"));
        assertEquals("k1", options.getString("loginKey"));
        assertEquals(720, options.getJSONObject("screenSize").getIntValue("width"));
        assertEquals("1.1", options.getString("version"));
        assertEquals("resource/default.res_1.json", options.getJSONObject("versionConfig").getString("resource/default.res.json"));
        assertTrue(options.containsKey("jsonB64Map"));
        assertEquals("{\"code\":0}", options.getString("thirdParams"));
        assertEquals("ch1", options.getString("thirdChannel"));
        assertEquals("{\"supportLang\":[{\"lang\":\"en\"}]}", options.getString("clientParams"));
    }

    @Test
    public void startGameThroughTheWebViewEvaluatesStartGame() throws Exception {
        MainActivity game = game("\"webVer\":99," + SIGNED_IN);
        WebView web = game.webView;
        ((MainActivity.JsBridge) shadowOf(web).getJavascriptInterface("jsbind")).startGame();
        shadowOf(Looper.getMainLooper()).idle();
        String script = shadowOf(web).getLastEvaluatedJavascript();
        // The first 22 and the last 2 characters of the evaluated script are dropped, and the rest
        // is Base64-decoded as UTF-8 into the options JSON.
        JSONObject options = JSON.parseObject(new String(Base64.decode(script.substring(22, script.length() - 2), 0), StandardCharsets.UTF_8));
        assertEquals("en", options.getString("language"));
        assertEquals(LauncherFiles.BASE + "/login", options.getString("loginServer"));
        assertEquals("{\"code\":0}", options.getString("thirdParams"));
        assertEquals("ch1", options.getString("thirdChannel"));
        assertTrue(options.containsKey("versionConfig") && options.containsKey("clientParams"));
    }

    @Test
    public void changeViewRemovesTheLoadingOverlays() throws Exception {
        MainActivity game = game(null);
        assertEquals(3, game.egretView.getRootFrameLayout().getChildCount());
        call(game, "changeView", "");
        // Going from three children to none shows that changeView removes every child of the root
        // frame.
        assertEquals(0, game.egretView.getRootFrameLayout().getChildCount());
    }

    @Test
    public void changeLanguageSavesItAndTheRestartedGameUsesIt() throws Exception {
        MainActivity game = game(null);
        call(game, "changeLanguage", "kr");
        assertEquals("kr", game.getSharedPreferences("sp_game", Context.MODE_PRIVATE).getString("defaultLanguage", null));
        // getNextStartedActivity consumes the restart intent, which is then replayed to build a
        // new LaunchActivity.
        Intent restart = shadowOf(game).getNextStartedActivity();
        assertEquals(LaunchActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue(game.isFinishing());

        // The language the restarted game sends shows that the saved kr preference is read on the
        // next start.
        MainActivity again = Launcher.toGame(org.robolectric.Robolectric.buildActivity(LaunchActivity.class, restart).setup().get());
        assertEquals("kr", sent(call(again, "startGame", ""), "startGame").getString("language"));
    }

    @Test
    public void openUrlOpensABrowsableView() throws Exception {
        MainActivity game = game(null);
        call(game, "openURL", "http://127.0.0.1:18080/news");
        Intent intent = shadowOf(game).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("http://127.0.0.1:18080/news", intent.getDataString());
        assertTrue(intent.hasCategory(Intent.CATEGORY_BROWSABLE));
    }

    @Test
    public void labelCopyPutsTheTextOnTheClipboard() throws Exception {
        MainActivity game = game(null);
        call(game, "labelCopy", "CODE-42");
        ClipboardManager clipboard = (ClipboardManager) game.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("CODE-42", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void loadJsonAnswersWithTheRequestedFiles() throws Exception {
        MainActivity game = game(null);
        File folder = new File(game.preloadPath + "http/127.0.0.1#0A18080/game/resource");
        new File(folder, "json").mkdirs();
        new File(folder, "language").mkdirs();
        // items.json is written gzip-compressed while the language files are plain, so the answer
        // shows that loadJson returns the decompressed text.
        try (GZIPOutputStream gz = new GZIPOutputStream(new FileOutputStream(new File(folder, "json/items.json")))) {
            gz.write("{\"sword\":1}".getBytes(StandardCharsets.UTF_8));
        }
        Files.write(new File(folder, "language/en.json").toPath(), "{\"hi\":\"Hello\"}".getBytes(StandardCharsets.UTF_8));
        Files.write(new File(folder, "language/kr.json").toPath(), "{}".getBytes(StandardCharsets.UTF_8));

        // The request is a comma-separated list of names; each answer key swaps the dot for an
        // underscore, so items.json becomes items_json.
        JSONObject answer = sent(call(game, "loadJson", "items.json,en.json"), "loadJsonCallBack");
        assertEquals("{\"sword\":1}", answer.getString("items_json"));
        assertEquals("{\"hi\":\"Hello\"}", answer.getString("en_json"));
        // kr.json exists but was not requested, so a size of exactly two shows that only the named
        // files are returned.
        assertEquals(2, answer.size());
    }

    @Test
    public void startTsGameSendsTheTsVersionConfig() throws Exception {
        MainActivity game = game(null);
        JSONObject sent = sent(call(game, "startTsGame", ""), "startTsGame");
        assertEquals("ts/main_1.js", sent.getJSONObject("versionConfig").getString("ts/main.js"));
    }

    @Test
    public void checkNativeVerAlertsAnOlderClientOnly() throws Exception {
        MainActivity game = game(null);
        call(game, "checkNativeVer", "");
        // The wait for at least two resource.version requests, the sleep and the looper idle let
        // the background check finish and post any dialog before the assertion.
        Launcher.waitFor(() -> LauncherFiles.requests.stream().filter(p -> p.endsWith("resource.version")).count() >= 2);
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // Serving base version 2 makes this client the older one, so the same call must now raise
        // the upgrade alert.
        LauncherFiles.baseVersion = "2";
        call(game, "checkNativeVer", "");
        assertTrue(Launcher.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null));
        assertEquals(game.getString(R.string.client_need_upgrade), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void checkNativeVerWithAVersionThatIsNoNumberEndsWithoutAlertOrCrash() throws Exception {
        MainActivity game = game(null);
        Throwable[] crash = {null};
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        // The default handler records an exception from any background thread, which the test
        // could not otherwise see; the previous handler is restored in finally.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crash[0] = e);
        try {
            // A version body that is no number must end the check with neither a thread crash nor
            // an alert.
            LauncherFiles.baseVersion = "<html>busy</html>";
            call(game, "checkNativeVer", "");
            Launcher.waitFor(() -> LauncherFiles.requests.stream().filter(p -> p.endsWith("resource.version")).count() >= 2);
            Thread.sleep(200);
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
        assertNull(crash[0]);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void backKeyAsksToQuitAndCancelKeepsTheGame() throws Exception {
        MainActivity game = game(null);
        game.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(game.getString(R.string.confirm_quit_game), shadowOf(dialog).getMessage().toString());
        // The negative button must only dismiss the dialog and leave the game running.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(game.isFinishing());
    }
}
