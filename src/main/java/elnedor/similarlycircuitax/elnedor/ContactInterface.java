/*
 * Receives messages through the Egret runtime's INativeInterface and forwards each one, unchanged,
 * to MainActivity.handleJsEvent as a CONTACT event named "contact".
 */
package elnedor.similarlycircuitax.elnedor;

import com.qualevel.game.MainActivity;

import org.egret.runtime.launcherInterface.INativePlayer;

public final class ContactInterface implements INativePlayer.INativeInterface {

    public final MainActivity mainActivity;

    public ContactInterface(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public final void callback(String message) {
        MainActivity mainActivity = this.mainActivity;
        // A null message throws here, so handleJsEvent is never given null.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(message, "message");
        mainActivity.handleJsEvent(elnedor.similarlycircuitax.elnedor.sichhodograph.JsEvent.CONTACT, "contact", message);
    }
}
