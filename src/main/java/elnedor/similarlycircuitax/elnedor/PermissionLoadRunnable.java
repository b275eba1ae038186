/*
 * Runs the captured launch activity's loadConfig step, just as ChannelLoadRunnable does. A null
 * activity throws before loadConfig is called.
 */
package elnedor.similarlycircuitax.elnedor;

import com.qualevel.game.LaunchActivity;

/**
 * Posted task that runs the launch activity's loadConfig step.
 */
public final class PermissionLoadRunnable implements Runnable {
    public final LaunchActivity launchActivity;

    public PermissionLoadRunnable(LaunchActivity launchActivity) {
        this.launchActivity = launchActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        LaunchActivity launchActivity = this.launchActivity;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(launchActivity, "this$0");
        launchActivity.loadConfig();
    }
}
