/*
 * Native callback that passes an ad request from the game runtime to MainActivity.handleJsEvent,
 * tagged with JsEvent.SHOW_AD and the name "showAd".
 */
package elnedor.similarlycircuitax.elnedor;

import com.qualevel.game.MainActivity;

import org.egret.runtime.launcherInterface.INativePlayer;

import elnedor.similarlycircuitax.elnedor.sichhodograph.JsEvent;

public final class ShowAdInterface implements INativePlayer.INativeInterface {
    public final MainActivity mainActivity;

    public ShowAdInterface(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public final void callback(String message) {
        // The message goes through unchanged, and the activity handles it.
        mainActivity.handleJsEvent(JsEvent.SHOW_AD, "showAd", message);
    }
}
