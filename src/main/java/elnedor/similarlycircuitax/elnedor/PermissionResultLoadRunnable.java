/*
 * Runnable that makes the held launch activity load its config, throwing first if the activity is
 * null. It keeps no other state.
 */
package elnedor.similarlycircuitax.elnedor;

import com.qualevel.game.LaunchActivity;

import kotlin.jvm.internal.Intrinsics;

public final class PermissionResultLoadRunnable implements Runnable {
    public final LaunchActivity activity;

    @Override
    public final void run() {
        LaunchActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.loadConfig();
    }

    public PermissionResultLoadRunnable(LaunchActivity activity) {
        this.activity = activity;
    }
}
