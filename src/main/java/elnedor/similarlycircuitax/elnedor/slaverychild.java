package elnedor.similarlycircuitax.elnedor;

import com.qualevel.game.LaunchActivity;

/**
 * Posted task that calls back into the launch activity's ninethoughfluent step.
 */
public final class slaverychild implements Runnable {
    public final LaunchActivity fogseatcinema;

    public slaverychild(LaunchActivity launchActivity) {
        this.fogseatcinema = launchActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        LaunchActivity launchActivity = this.fogseatcinema;
        int i = LaunchActivity.harvestovercome;
        // Fails fast if the task was built with a null activity.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(launchActivity, "this$0");
        launchActivity.ninethoughfluent();
    }
}
