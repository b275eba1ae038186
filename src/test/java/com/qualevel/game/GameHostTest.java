/*
 * Drives the launcher into the game host under Robolectric and checks which view the host builds
 * from the launcher config. With a webVer entry it loads the game URL in a WebView, and with a
 * loginServer entry it waits on a wired login button; in both cases no Egret player is created.
 * Each test edits LauncherFiles.setting after setUp's reset and before Launcher.start, so the
 * launcher reads the changed config. Launcher.toGame then follows the launcher's started intent
 * into MainActivity. The last test checks that saving the host's state reaches the SDK lifecycle
 * hook.
 */
package com.qualevel.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.util.Base64;
import android.webkit.WebView;
import android.widget.Button;

import com.dwp.xjsf.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;

import androidx.test.platform.app.InstrumentationRegistry;
import elnedor.similarlycircuitax.elnedor.piercecookcompose.ActivityLifecycle;

import stubs.server.LauncherFiles;

@RunWith(RobolectricTestRunner.class)
public class GameHostTest {
    @Before
    public void setUp() throws Exception {
        Launcher.reset();
    }

    @Test
    public void withoutLoginServerTheWebViewLoadsTheGameDirectly() throws Exception {
        // Replaces the config's final closing brace with a webVer entry plus a new brace. Because
        // of the end anchor, setting must end in '}' and inner braces stay untouched.
        LauncherFiles.setting = LauncherFiles.setting.replaceFirst("\\}$", ",\"webVer\":99}");
        MainActivity game = Launcher.toGame(Launcher.start());

        WebView web = game.webView;
        assertNull(game.egretView);
        assertEquals(LauncherFiles.GAME_URL, shadowOf(web).getLastLoadedUrl());
        // Three children before changeView; the check at the end shows changeView removes all of
        // them.
        assertEquals(3, web.getChildCount());

        new MainActivity.JsBridge(game).startGame();
        // Idling runs whatever startGame posted to the main looper before the last evaluated
        // script is read.
        shadowOf(Looper.getMainLooper()).idle();
        String script = shadowOf(web).getLastEvaluatedJavascript();
        assertTrue(script.startsWith("javascript:startGame('"));
        // The prefix javascript:startGame(' is 22 characters (11 + 10 + 1) and the script ends
        // with the two characters '), so the substring between them is the Base64 options
        // argument, decoded with flag 0 into UTF-8 JSON.
        String options = new String(Base64.decode(script.substring(22, script.length() - 2), 0), StandardCharsets.UTF_8);
        assertTrue(options, options.contains("\"version\":\"1.1\""));

        new MainActivity.JsBridge(game).changeView();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, web.getChildCount());
    }

    @Test
    public void withLoginServerTheHostWaitsForTheSdkLoginWithItsButtonWired() throws Exception {
        LauncherFiles.setting = LauncherFiles.setting.replaceFirst("\\}$",
                ",\"loginServer\":\"" + LauncherFiles.BASE + "/login\"}");
        MainActivity game = Launcher.toGame(Launcher.start());

        assertNull(game.egretView);
        Button login = game.findViewById(R.id.login_btn);
        assertNotNull(login);
        assertTrue(login.hasOnClickListeners());
        assertTrue(login.performClick());
    }

    @Test
    public void savingTheGameHostsStateReachesTheSdkHook() throws Exception {
        MainActivity game = Launcher.toGame(Launcher.start());
        Bundle[] saved = new Bundle[1];
        // A dynamic proxy implements the lifecycle hook: it records the Bundle given to
        // onSaveInstanceState and returns null for every call.
        game.sdkHelper.setLifecycle((ActivityLifecycle) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {ActivityLifecycle.class}, (proxy, method, args) -> {
                    if (method.getName().equals("onSaveInstanceState")) saved[0] = (Bundle) args[0];
                    return null;
                }));
        Bundle state = new Bundle();
        InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(game, state);
        // assertSame rather than assertEquals proves the very Bundle passed to the activity was
        // forwarded to the hook.
        assertSame(state, saved[0]);
    }
}
