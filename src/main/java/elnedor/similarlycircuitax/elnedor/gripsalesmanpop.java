package elnedor.similarlycircuitax.elnedor;

import com.qualevel.game.LaunchActivity;

/**
 * Both outcomes start the next step on a new thread rather than on the caller's thread. Success
 * runs newsperformance and failure runs nailrepublican.
 */
public final class gripsalesmanpop implements elnedor.similarlycircuitax.elnedor.sichhodograph.symbolangerslave.elnedor_2 {
    public final LaunchActivity elnedor;

    public gripsalesmanpop(LaunchActivity activity) {
        this.elnedor = activity;
    }

    @Override
    public void elnedor() {
        LaunchActivity launchActivity = this.elnedor;
        new Thread(new FlameVariationRunnable(launchActivity)).start();
    }

    /**
     * errorCode and shouldRetry are ignored; every failure takes the same path.
     */
    @Override
    public void fogseatcinema(int errorCode, boolean shouldRetry) {
        LaunchActivity launchActivity = this.elnedor;
        new Thread(new FlameVariationTask(launchActivity)).start();
    }
}
