package elnedor.similarlycircuitax.elnedor;

import com.qualevel.game.LaunchActivity;

/**
 * Posted task that runs the launch activity's flamevariationproof step.
 */
public final class symbolangerslave implements Runnable {
    public final LaunchActivity fogseatcinema;

    public symbolangerslave(LaunchActivity launchActivity) {
        this.fogseatcinema = launchActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        LaunchActivity launchActivity = this.fogseatcinema;
        int i = LaunchActivity.harvestovercome;
        // Fails fast if the task was built with a null activity.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(launchActivity, "this$0");
        launchActivity.flamevariationproof();
    }
}
