/*
 * Native callback that passes a "startTsGame" message from the game runtime to
 * MainActivity.handleJsEvent, tagged with JsEvent.START_TS_GAME.
 */
package elnedor.similarlycircuitax.elnedor;

import com.qualevel.game.MainActivity;

import org.egret.runtime.launcherInterface.INativePlayer;

import elnedor.similarlycircuitax.elnedor.sichhodograph.JsEvent;

public final class StartTsGameInterface implements INativePlayer.INativeInterface {
    public final MainActivity mainActivity;

    public StartTsGameInterface(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public final void callback(String message) {
        // The message goes through unchanged, and handleJsEvent interprets it.
        mainActivity.handleJsEvent(JsEvent.START_TS_GAME, "startTsGame", message);
    }
}
