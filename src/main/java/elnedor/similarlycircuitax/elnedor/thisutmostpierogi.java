package elnedor.similarlycircuitax.elnedor;

import com.qualevel.game.MainActivity;

import org.egret.runtime.launcherInterface.INativePlayer;

/**
 * Native interface handler that forwards game log messages to the activity.
 */
public final class thisutmostpierogi implements INativePlayer.INativeInterface {
    public final MainActivity elnedor_4;

    public thisutmostpierogi(MainActivity mainActivity) {
        this.elnedor_4 = mainActivity;
    }

    @Override // org.egret.runtime.launcherInterface.INativePlayer.INativeInterface
    public final void callback(String str) {
        MainActivity mainActivity = this.elnedor_4;
        int i = MainActivity.adventureshampoo_2;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        // A null message from the game runtime throws here instead of being forwarded.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "message");
        // Passes the message unchanged under the "sendLog" name.
        mainActivity.secondstructure(elnedor.similarlycircuitax.elnedor.sichhodograph.slaverychild.SEND_LOG, "sendLog", str);
    }
}
