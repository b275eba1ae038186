/*
 * Restarts the game by launching LaunchActivity as the root of a new, cleared task and then
 * finishing the main activity's host Activity. The switch is made with no transition animation.
 */
package elnedor.similarlycircuitax.elnedor;

import android.app.Activity;
import android.content.Intent;

import com.qualevel.game.LaunchActivity;
import com.qualevel.game.MainActivity;

import kotlin.jvm.internal.Intrinsics;
import elnedor.similarlycircuitax.elnedor.sichhodograph.AppLog;

public final class RestartGameTask implements Runnable {
    public final MainActivity activity;

    @Override
    public final void run() {
        MainActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        AppLog.v(activity.TAG, "重新启动游戏");
        Activity host = activity.instance;
        // The host must already be set; otherwise this throws before any activity is started.
        if (host == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mActivity");
            throw null;
        }

        // Relaunch the launcher screen as a fresh task
        Intent intent = (new Intent(host, LaunchActivity.class)).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
        // Passing zero for both resources turns off the enter and exit animations.
        activity.overridePendingTransition(0, 0);
        // The host is read again before it is finished. If it is null here, this throws after the
        // new task has already been started.
        host = activity.instance;
        if (host == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mActivity");
            throw null;
        }

        host.finish();
    }

    public RestartGameTask(MainActivity activity) {
        this.activity = activity;
    }
}
