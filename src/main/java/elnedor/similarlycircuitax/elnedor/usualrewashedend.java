package elnedor.similarlycircuitax.elnedor;

import com.qualevel.game.LaunchActivity;

/**
 * Posted task that runs the launch activity's flamevariationproof step, the same as
 * symbolangerslave.
 */
public final class usualrewashedend implements Runnable {
    public final LaunchActivity fogseatcinema;

    public usualrewashedend(LaunchActivity launchActivity) {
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
