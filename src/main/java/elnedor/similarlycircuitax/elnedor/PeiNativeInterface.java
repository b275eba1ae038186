/*
 * Native callback that passes a "peiNative" message from the game runtime to
 * MainActivity.handleJsEvent, tagged with JsEvent.PEI_NATIVE.
 */
package elnedor.similarlycircuitax.elnedor;

import com.qualevel.game.MainActivity;

import org.egret.runtime.launcherInterface.INativePlayer;

import elnedor.similarlycircuitax.elnedor.sichhodograph.JsEvent;

public final class PeiNativeInterface implements INativePlayer.INativeInterface {
    public final MainActivity mainActivity;

    public PeiNativeInterface(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public final void callback(String message) {
        // The message goes through unchanged, and handleJsEvent does any parsing.
        mainActivity.handleJsEvent(JsEvent.PEI_NATIVE, "peiNative", message);
    }
}
