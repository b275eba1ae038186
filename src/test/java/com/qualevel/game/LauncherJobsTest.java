package com.qualevel.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.dwp.xjsf.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import stubs.server.LauncherFiles;

@RunWith(RobolectricTestRunner.class)
public class LauncherJobsTest {
    /**
     * The folder under preloadPath that holds the game files for the test server's address. Update
     * zips are unpacked here.
     */
    private static final String GAME_DIR = "http/127.0.0.1#0A18080/game/";

    @Before
    public void setUp() throws Exception {
        Launcher.reset();
        ShadowAlertDialog.reset();
    }

    private static AlertDialog dialog() throws InterruptedException {
        // If no dialog appears within the wait, this returns null and the caller fails on it.
        Launcher.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static String message(AlertDialog dialog) {
        return shadowOf(dialog).getMessage().toString();
    }

    /**
     * extra must be bare JSON members. They go in before the last closing brace, and repeated
     * calls accumulate until the next reset.
     */
    private static void setting(String extra) {
        LauncherFiles.setting = LauncherFiles.setting.replaceFirst("\\}$", "," + extra + "}");
    }

    @Test
    public void forcedUpgradeOpensTheStoreAndOptionalUpgradeCanBeSkipped() throws Exception {
        setting("\"forceBuild\":\"2\",\"forceUrl\":\"http://127.0.0.1:18080/store\"");
        LaunchActivity launcher = Launcher.start();
        AlertDialog forced = dialog();
        assertEquals(launcher.getString(R.string.upgrade_force), message(forced));
        // A forced upgrade offers no way to skip it.
        assertEquals(View.GONE, forced.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
        SecurityManager before = System.getSecurityManager();
        // The OK button ends the process with System.exit. NoExit turns that into a
        // SecurityException, and the previous manager is restored in finally.
        System.setSecurityManager(new NoExit());
        try {
            forced.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        } catch (SecurityException expected) {
            // OK opens forceUrl, then ends the process
        } finally {
            System.setSecurityManager(before);
        }
        Intent store = shadowOf(launcher).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("http://127.0.0.1:18080/store", store.getDataString());

        // The config is appended to, so it is reset before each scenario. Otherwise forceBuild
        // would stay in it.
        Launcher.reset();
        ShadowAlertDialog.reset();
        setting("\"noForceBuild\":\"2\",\"forceUrl\":\"http://127.0.0.1:18080/store\"");
        LaunchActivity second = Launcher.start();
        // Skipping an optional upgrade lets the launcher go on to the game host.
        dialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertNotNull(Launcher.toGame(second));

        // an optional upgrade with no page to open asks nothing
        Launcher.reset();
        ShadowAlertDialog.reset();
        setting("\"noForceBuild\":\"2\"");
        assertNotNull(Launcher.toGame(Launcher.start()));
        // No dialog is shown at all, not only none left open.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void newerResourceVersionDownloadsThePatchWithProgress() throws Exception {
        servePatch("resource.version", "2", "patch.txt", "patched");
        LaunchActivity launcher = Launcher.start();
        MainActivity game = Launcher.toGame(launcher);

        assertTrue(LauncherFiles.requests.contains("/update/patch1.zip"));
        // With a single patch the progress text ends at 100%.
        assertEquals(launcher.getString(R.string.updating) + " : 100%",
                ((TextView) launcher.findViewById(R.id.loadingMsgTv)).getText().toString());
        File dir = new File(game.getIntent().getStringExtra("preloadPath") + GAME_DIR);
        assertEquals("patched", Files.readString(new File(dir, "patch.txt").toPath()));
        // After the patch, the local resource version holds the server's version.
        assertEquals("2", Files.readString(new File(dir, "resource.version").toPath()));
    }

    /** Resource version 2 on the server, reached from 1 by patch1.zip with these entries (name, text, ...) in order. */
    private static void servePatch(String... entries) {
        LauncherFiles.resourceVersion = "2";
        // Maps local version 1 to the zip that brings it up to 2.
        LauncherFiles.upgradeJson = "{\"1\":\"patch1.zip\"}";
        LauncherFiles.sizeJson = "{\"base\":\"0\",\"1\":\"100\"}";
        Map<String, String> zip = new LinkedHashMap<>();
        // Entries come in name and text pairs, so an odd count throws. LinkedHashMap keeps them in
        // the order given, which the folder and conflict tests rely on.
        for (int i = 0; i < entries.length; i += 2) zip.put(entries[i], entries[i + 1]);
        LauncherFiles.zips.put("patch1.zip", zip);
    }

    @Test
    public void directoryEntriesOfAnUpdateZipBecomeFolders() throws Exception {
        // A name ending in "/" with empty text is a directory entry.
        servePatch("sub/", "", "sub/patch.txt", "patched");
        MainActivity game = Launcher.toGame(Launcher.start());
        File dir = new File(game.getIntent().getStringExtra("preloadPath") + GAME_DIR);
        assertEquals("patched", Files.readString(new File(dir, "sub/patch.txt").toPath()));
    }

    @Test
    public void anUpdateZipThatCannotBeUnpackedShowsTheFailureOnceAndStops() throws Exception {
        // patch.txt is written as a file first, so the second entry needs a folder where a file
        // already is, and unpacking fails.
        servePatch("patch.txt", "patched", "patch.txt/more.txt", "a file where a folder is needed");
        LaunchActivity launcher = Launcher.start();
        // Compared character for character, including the double space and the full-width
        // exclamation mark.
        assertEquals("Download Resource Zip Fail,Please Check  NetWork！", message(dialog()));
        // Exactly one dialog, and the launcher never starts the game host.
        assertEquals(1, ShadowAlertDialog.getShownDialogs().size());
        assertNull(shadowOf(launcher).getNextStartedActivity());
    }

    @Test
    public void aConfigSentWithoutContentLengthIsRead() throws Exception {
        // The config is sent in chunks without a Content-Length header.
        LauncherFiles.chunked = true;
        assertNotNull(Launcher.toGame(Launcher.start()));
    }

    @Test
    public void missingServerVersionShowsTheUpdateError() throws Exception {
        LauncherFiles.baseVersion = null;
        Launcher.start();
        assertEquals("Server base.version is Not Exist", message(dialog()));
    }

    @Test
    public void modeSwitch() throws Exception {
        // testMode 0 ends in the network error dialog, 3 goes straight to the game with no update
        // requests, and 4 starts the game from the first package.
        setting("\"testMode\":0");
        LaunchActivity launcher = Launcher.start();
        assertEquals(launcher.getString(R.string.check_network), message(dialog()));

        // Reset between modes, since setting() adds to the same config.
        Launcher.reset();
        setting("\"testMode\":3");
        MainActivity direct = Launcher.toGame(Launcher.start());
        assertTrue(LauncherFiles.requests.stream().noneMatch(p -> p.startsWith("/update/")));
        assertNotNull(direct);

        Launcher.reset();
        setting("\"testMode\":4");
        LaunchActivity fourth = Launcher.start();
        Launcher.waitFor(() -> shadowOf(fourth).peekNextStartedActivity() != null);
        // After the peek, get consumes the intent to read its preloadPath.
        String preload = shadowOf(fourth).getNextStartedActivity().getStringExtra("preloadPath");
        assertTrue(Files.readString(new File(preload, "index.html").toPath()).contains("first package"));
    }

    @Test
    public void currentIpInABlackListedSegmentTakesTheFirstPackage() throws Exception {
        // Segments are separated by "|". The launcher asks /ip for the current address and, on a
        // match, skips updating.
        setting("\"blackWhiteLNetSegment\":\"192.168.|10.0.\"");
        LaunchActivity launcher = Launcher.start();
        Launcher.waitFor(() -> shadowOf(launcher).peekNextStartedActivity() != null);
        String preload = shadowOf(launcher).getNextStartedActivity().getStringExtra("preloadPath");
        assertTrue(LauncherFiles.requests.contains("/ip"));
        assertTrue(Files.readString(new File(preload, "index.html").toPath()).contains("first package"));
        assertTrue(LauncherFiles.requests.stream().noneMatch(p -> p.startsWith("/update/")));
    }

    @Test
    public void launchErrorsAndBackKey() throws Exception {
        // Bytes that do not parse as a config end in the unknown-error dialog.
        LauncherFiles.settingRaw = new byte[] {1, 2, 3, 4};
        LaunchActivity launcher = Launcher.start();
        assertEquals(launcher.getString(R.string.unknown_error), message(dialog()));

        Launcher.reset();
        ShadowAlertDialog.reset();
        LauncherFiles.entryPointDown = true;
        launcher = Launcher.start();
        assertEquals(launcher.getString(R.string.check_network), message(dialog()));

        // Cleared so dialog() returns the quit dialog, not the network one still recorded.
        ShadowAlertDialog.reset();
        launcher.onBackPressed();
        AlertDialog quit = dialog();
        assertEquals(launcher.getString(R.string.quit_game), message(quit));
        // The negative button only dismisses the dialog; the launcher stays.
        quit.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(!quit.isShowing());
    }

    /** Refuses System.exit so a test can click a button that ends the process. */
    private static final class NoExit extends SecurityManager {
        @Override
        public void checkExit(int status) {
            throw new SecurityException("exit " + status);
        }

        @Override
        public void checkPermission(java.security.Permission perm) {
        }
    }
}
