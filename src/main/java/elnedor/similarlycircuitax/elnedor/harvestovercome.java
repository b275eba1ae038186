package elnedor.similarlycircuitax.elnedor;

import com.qualevel.game.MainActivity;

import org.egret.runtime.launcherInterface.INativePlayer;

/**
 * Native bridge callback that forwards each message to MainActivity, tagged CONTACT with the name
 * "contact".
 */
public final class harvestovercome implements INativePlayer.INativeInterface {

    public final MainActivity elnedor_4;

    public harvestovercome(MainActivity elnedor_4) {
        this.elnedor_4 = elnedor_4;
    }

    @Override
    public final void callback(String message) {
        MainActivity mainActivity = this.elnedor_4;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(message, "message");
        mainActivity.secondstructure(elnedor.similarlycircuitax.elnedor.sichhodograph.slaverychild.CONTACT, "contact", message);
    }
}
