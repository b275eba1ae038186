/*
 * Stand-in for the Egret native player (not served on Maven Central). It runs no game: it holds
 * its root FrameLayout, the config the host sets, the registered JS interfaces and the URL it was
 * initialized with, and records what the app sends to the game (callExternalInterface).
 */
package org.egret.egretnativeandroid;

import android.content.Context;
import android.widget.FrameLayout;

import org.egret.runtime.launcherInterface.INativePlayer;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class EgretNativeAndroid {
    public static class Config {
        public boolean showFPS;
        public int fpsLogTime;
        public boolean disableNativeRender;
        public boolean clearCache;
        public long loadingTimeout;
        public String preloadPath;
    }

    public final Config config = new Config();
    public final Map<String, INativePlayer.INativeInterface> externalInterfaces = new LinkedHashMap<>();
    /** "name:value" of each callExternalInterface, in order. */
    public final List<String> sentToGame = new ArrayList<>();
    public String loadedUrl;
    private final FrameLayout rootFrameLayout;

    public EgretNativeAndroid(Context context) {
        rootFrameLayout = new FrameLayout(context);
    }

    /**
     * Always true here, unlike the real player's OpenGL ES check.
     */
    public boolean checkGlEsVersion() {
        return true;
    }

    public void setExternalInterface(String name, INativePlayer.INativeInterface callback) {
        externalInterfaces.put(name, callback);
    }

    public void callExternalInterface(String name, String value) {
        sentToGame.add(name + ":" + value);
    }

    public FrameLayout getRootFrameLayout() {
        return rootFrameLayout;
    }

    /**
     * Loads nothing; only records the URL.
     */
    public boolean initialize(String url) {
        loadedUrl = url;
        return url != null && !url.isEmpty();
    }

}
