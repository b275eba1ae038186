/*
 * Receives a String value through Android's ValueCallback and only writes a verbose "call js start
 * game" log line. The value itself is never read.
 */
package elnedor.similarlycircuitax.elnedor;

import android.webkit.ValueCallback;

import com.qualevel.game.MainActivity;

public final class StartGameScriptCallback implements ValueCallback<String> {
    public final MainActivity mainActivity;

    public StartGameScriptCallback(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override // android.webkit.ValueCallback
    public final void onReceiveValue(String value) {
        MainActivity mainActivity = this.mainActivity;
        // Throws if the captured activity is null, so nothing is logged in that case.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        // Logs under the activity's tag string held in TAG.
        elnedor.similarlycircuitax.elnedor.sichhodograph.AppLog.v(mainActivity.TAG, "call js start game");
    }
}
