/*
 * Dialog button handler that starts a new background thread running ResourceUpdateRunnable for the
 * launch activity. The click itself returns at once while the update work runs.
 */
package elnedor.similarlycircuitax.elnedor;

import android.content.DialogInterface;

import com.qualevel.game.LaunchActivity;

import kotlin.jvm.internal.Intrinsics;

public final class UpgradeCancelListener implements DialogInterface.OnClickListener {
    public final LaunchActivity activity;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        LaunchActivity activity = this.activity;
        // Throws if the activity is null, before any thread is started.
        Intrinsics.checkNotNullParameter(activity, "this$0");
        new Thread(new ResourceUpdateRunnable(activity)).start();
    }

    public UpgradeCancelListener(LaunchActivity activity) {
        this.activity = activity;
    }
}
