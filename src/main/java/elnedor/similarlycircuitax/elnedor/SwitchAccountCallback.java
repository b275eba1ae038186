/*
 * Bridges the player's switchAccount call to MainActivity, passing each message unchanged to
 * handleJsEvent with the SWITCH_ACCOUNT event and the call's name; all real handling happens
 * there.
 */
package elnedor.similarlycircuitax.elnedor;

import com.qualevel.game.MainActivity;

import org.egret.runtime.launcherInterface.INativePlayer;

import kotlin.jvm.internal.Intrinsics;
import elnedor.similarlycircuitax.elnedor.sichhodograph.JsEvent;

public final class SwitchAccountCallback implements INativePlayer.INativeInterface {
    public final MainActivity activity;

    @Override
    public final void callback(String message) {
        MainActivity activity = this.activity;
        // Throws before forwarding if either the activity or the message is null.
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(message, "message");
        activity.handleJsEvent(JsEvent.SWITCH_ACCOUNT, "switchAccount", message);
    }

    public SwitchAccountCallback(MainActivity activity) {
        this.activity = activity;
    }
}
