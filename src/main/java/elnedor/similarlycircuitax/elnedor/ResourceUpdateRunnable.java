package elnedor.similarlycircuitax.elnedor;

import com.qualevel.game.LaunchActivity;

/**
 * Posted task that calls back into the launch activity's prepareGame step.
 */
public final class ResourceUpdateRunnable implements Runnable {
    public final LaunchActivity launchActivity;

    public ResourceUpdateRunnable(LaunchActivity launchActivity) {
        this.launchActivity = launchActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        LaunchActivity launchActivity = this.launchActivity;
        // Fails fast if the task was built with a null activity.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(launchActivity, "this$0");
        // prepareGame runs on whatever thread executes this task; UpgradeCancelListener starts it
        // on a new thread.
        launchActivity.prepareGame();
    }
}
