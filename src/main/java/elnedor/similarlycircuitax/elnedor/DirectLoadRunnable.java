package elnedor.similarlycircuitax.elnedor;

import com.qualevel.game.LaunchActivity;

/**
 * Runnable that simply calls loadConfig on the LaunchActivity, so the call can be posted
 * to a handler or thread.
 */
public final class DirectLoadRunnable implements Runnable {
    public final LaunchActivity launchActivity;

    public DirectLoadRunnable(LaunchActivity launchActivity) {
        this.launchActivity = launchActivity;
    }

    @Override
    public final void run() {
        LaunchActivity launchActivity = this.launchActivity;
        // Throws if the runnable was built with a null activity, before loadConfig is reached.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(launchActivity, "this$0");
        launchActivity.loadConfig();
    }
}
