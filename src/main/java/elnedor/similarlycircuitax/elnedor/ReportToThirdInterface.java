/*
 * Passes the native player's report callback on to the main activity. Each message given to
 * callback goes to handleJsEvent with JsEvent.REPORT_TO_THIRD and the name "report2Third".
 */
package elnedor.similarlycircuitax.elnedor;

import com.qualevel.game.MainActivity;

import org.egret.runtime.launcherInterface.INativePlayer;

public final class ReportToThirdInterface implements INativePlayer.INativeInterface {
    public final MainActivity mainActivity;

    public ReportToThirdInterface(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override // org.egret.runtime.launcherInterface.INativePlayer.INativeInterface
    public final void callback(String message) {
        MainActivity mainActivity = this.mainActivity;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        // A null activity or a null message throws here, so handleJsEvent only ever receives a
        // non-null message.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(message, "message");
        mainActivity.handleJsEvent(elnedor.similarlycircuitax.elnedor.sichhodograph.JsEvent.REPORT_TO_THIRD, "report2Third", message);
    }
}
