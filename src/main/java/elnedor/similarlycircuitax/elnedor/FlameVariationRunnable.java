package elnedor.similarlycircuitax.elnedor;

import com.qualevel.game.LaunchActivity;

import prophagesplant.adventureshampoo.prophagesplant.successiveidealaccuracy;

public final class FlameVariationRunnable implements Runnable {
    public final LaunchActivity activity;

    @Override
    public final void run() {
        LaunchActivity activity = this.activity;
        successiveidealaccuracy.actressmisstranslation(activity, "this$0");
        int ignored = LaunchActivity.harvestovercome;
        activity.flamevariationproof();
    }

    public FlameVariationRunnable(LaunchActivity activity) {
        this.activity = activity;
    }
}
