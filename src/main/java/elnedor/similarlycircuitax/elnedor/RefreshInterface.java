/*
 * Native callback that passes a refresh request from the game runtime to
 * MainActivity.handleJsEvent, tagged with JsEvent.REFRESH and the name "refresh".
 */
package elnedor.similarlycircuitax.elnedor;

import com.qualevel.game.MainActivity;

import org.egret.runtime.launcherInterface.INativePlayer;

import elnedor.similarlycircuitax.elnedor.sichhodograph.JsEvent;

public final class RefreshInterface implements INativePlayer.INativeInterface {
    public final MainActivity mainActivity;

    public RefreshInterface(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public final void callback(String message) {
        // The raw message goes through, and handleJsEvent decides what it means.
        mainActivity.handleJsEvent(JsEvent.REFRESH, "refresh", message);
    }
}
