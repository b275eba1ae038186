/*
 * Follows a default launch into the game host and checks what the launcher fetched and set up.
 * That covers the update message, the two config files requested, the SdkParams mode and URL, and
 * the game files unpacked under the preload path. It also checks the Egret player: it loads the
 * game URL with native rendering on, uses that same preload path, and has its JS interfaces and
 * loading overlays.
 */
package com.qualevel.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.dwp.xjsf.R;

import org.egret.egretnativeandroid.EgretNativeAndroid;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import elnedor.similarlycircuitax.elnedor.piercecookcompose.SdkParams;
import stubs.server.LauncherFiles;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Before
    public void setUp() throws Exception {
        Launcher.reset();
    }

    @Test
    public void launcherLoadsTheConfiguredGameInTheEgretPlayer() throws Exception {
        LaunchActivity launcher = Launcher.start();
        MainActivity game = Launcher.toGame(launcher);

        // The loading message still shows the check-update text after the game host has started.
        assertEquals(launcher.getString(R.string.check_update),
                ((TextView) launcher.findViewById(R.id.loadingMsgTv)).getText().toString());
        assertTrue(LauncherFiles.requests.contains("/launcher/setting_BS_Android.bin"));
        assertTrue(LauncherFiles.requests.contains("/launcher/com_dwp_xjsf.bin"));
        assertEquals(1, SdkParams.instance.mode);
        assertEquals(LauncherFiles.GAME_URL, SdkParams.instance.url);
        // the packaged zip is unpacked under the preload path, in the folder of the game URL
        String preload = game.getIntent().getStringExtra("preloadPath");
        assertTrue(new File(preload + "http/127.0.0.1#0A18080/game/index.html").exists());

        EgretNativeAndroid egret = game.egretView;
        assertEquals(LauncherFiles.GAME_URL, egret.loadedUrl);
        assertFalse(egret.config.disableNativeRender);
        assertEquals(preload, egret.config.preloadPath);
        // Eighteen JS interfaces and three root-layout children are the counts the StartProgram
        // trace prints for this same launch.
        assertEquals(18, egret.externalInterfaces.size());
        assertEquals(3, egret.getRootFrameLayout().getChildCount());
    }
}
