package com.qualevel.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.torrora.android.sdk.AppsFlyerRecorder;

import org.egret.runtime.launcherInterface.INativePlayer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.List;

import elnedor.similarlycircuitax.elnedor.piercecookcompose.SdkParams;
import elnedor.similarlycircuitax.elnedor.sichhodograph.ObbUtil;
import stubs.server.LauncherFiles;

/**
 * report2Third as the game sends it. The AppsFlyer shadow makes Robolectric load this class's own copy of
 * the server stand-in, whose port the other tests' copy holds, so the host starts here from the state
 * the launcher leaves (its config and preload path) instead of through the launcher.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppsFlyerRecorder.class, instrumentedPackages = "com.appsflyer")
public class GameReportTest {
    @Test
    public void report2ThirdReportsSteps2And10And11() throws Exception {
        // Sets up by hand what the launcher would leave: the config singleton, the game URL, a
        // fresh ObbUtil and a preloadPath. The path ends in "/" because file names are appended to
        // it.
        SdkParams config = SdkParams.getInstance();
        config.mode = 1;
        config.url = LauncherFiles.GAME_URL;
        ObbUtil.instance = new ObbUtil();
        Intent intent = new Intent().putExtra("preloadPath", RuntimeEnvironment.getApplication().getFilesDir() + "/");
        MainActivity game = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // The recorder keeps its events in a private static list, read by reflection. It is
        // cleared so that events from startup do not count.
        Field field = AppsFlyerRecorder.class.getDeclaredField("events");
        field.setAccessible(true);
        @SuppressWarnings("unchecked") List<String> events = (List<String>) field.get(null);
        events.clear();
        INativePlayer.INativeInterface report = game.egretView.externalInterfaces.get("report2Third");
        report.callback("{\"stepKey\":2,\"stepParam\":{\"roleId\":\"r7\"}}");
        report.callback("{\"stepKey\":10,\"stepParam\":{}}");
        // Step 3 is sent but must record nothing. Only steps 2, 10 and 11 appear below.
        report.callback("{\"stepKey\":3,\"stepParam\":{}}");
        report.callback("{\"stepKey\":11,\"stepParam\":{}}");
        // Each event reads as its name and then its value map, or "null" when no values were
        // passed.
        assertEquals(List.of("af_create_role {af_role_id=r7}", "af_1stpaygift_get null", "af_tutorial_completion null"), events);
        // Step 11 also reaches Firebase as the tutorial-complete event.
        assertTrue(FirebaseAnalytics.getInstance(game).loggedEvents.contains(FirebaseAnalytics.Event.TUTORIAL_COMPLETE));
    }
}
