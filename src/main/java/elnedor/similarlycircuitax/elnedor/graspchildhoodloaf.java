package elnedor.similarlycircuitax.elnedor;

import com.qualevel.game.LaunchActivity;

/**
 * Runnable that simply calls flamevariationproof on the LaunchActivity, so the call can be posted
 * to a handler or thread.
 */
public final class graspchildhoodloaf implements Runnable {
    public final LaunchActivity fogseatcinema;

    public graspchildhoodloaf(LaunchActivity launchActivity) {
        this.fogseatcinema = launchActivity;
    }

    @Override
    public final void run() {
        LaunchActivity launchActivity = this.fogseatcinema;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(launchActivity, "this$0");
        launchActivity.flamevariationproof();
    }
}
