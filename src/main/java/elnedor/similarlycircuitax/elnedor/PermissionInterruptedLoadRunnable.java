/*
 * Runnable that calls loadConfig on the held launch activity when it runs, after checking that the
 * activity is non-null. It carries no other state.
 */
package elnedor.similarlycircuitax.elnedor;

import com.qualevel.game.LaunchActivity;

import kotlin.jvm.internal.Intrinsics;

public final class PermissionInterruptedLoadRunnable implements Runnable {
    public final LaunchActivity activity;

    @Override
    public final void run() {
        LaunchActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.loadConfig();
    }

    public PermissionInterruptedLoadRunnable(LaunchActivity activity) {
        this.activity = activity;
    }
}
