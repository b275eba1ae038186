package elnedor.similarlycircuitax.elnedor;

import com.qualevel.game.LaunchActivity;

/**
 * Both outcomes start the next step on a new thread rather than on the caller's thread, and both load
 * the config.
 */
public final class PermissionResultListener implements elnedor.similarlycircuitax.elnedor.sichhodograph.PermissionHelper.PermissionListener {
    /**
     * Not checked here; each runnable checks the activity when it runs.
     */
    public final LaunchActivity activity;

    public PermissionResultListener(LaunchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEmptyResult() {
        LaunchActivity launchActivity = this.activity;
        // Each callback starts its own thread, so if both fire, loadConfig runs twice and possibly
        // at the same time.
        new Thread(new PermissionInterruptedLoadRunnable(launchActivity)).start();
    }

    /**
     * errorCode and shouldRetry are ignored; every failure takes the same path.
     */
    @Override
    public void onPermissionResult(int errorCode, boolean shouldRetry) {
        LaunchActivity launchActivity = this.activity;
        new Thread(new PermissionResultLoadRunnable(launchActivity)).start();
    }
}
