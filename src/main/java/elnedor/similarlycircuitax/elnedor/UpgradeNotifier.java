/*
 * Shows the client-needs-upgrade alert on the main activity's host Activity. It loads the message
 * string and then checks that the host is neither finishing nor destroyed. Only then does it post
 * a MainAlertRunnable carrying that message to the UI thread.
 */
package elnedor.similarlycircuitax.elnedor;

import android.app.Activity;

import com.dwp.xjsf.R;
import com.qualevel.game.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class UpgradeNotifier implements Runnable {
    public final MainActivity activity;

    @Override
    public final void run() {
        MainActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // The host field is re-read before each use, and each read is null-checked on its own,
        // throwing if the field is unset.
        Activity host = activity.instance;
        if (host == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mActivity");
            throw null;
        }

        String message = host.getString(R.string.client_need_upgrade);
        Intrinsics.checkNotNullExpressionValue(message, "mActivity.getString(R.string.client_need_upgrade)");
        host = activity.instance;
        if (host == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mActivity");
            throw null;
        }

        // Nothing is posted if the Activity is finishing or destroyed, so no alert is aimed at an
        // Activity that is going away.
        if (!host.isFinishing()) {
            host = activity.instance;
            if (host == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mActivity");
                throw null;
            }

            if (!host.isDestroyed()) {
                host = activity.instance;
                if (host == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mActivity");
                    throw null;
                }

                // runOnUiThread runs the task at once if called on the UI thread; otherwise it
                // queues the task there.
                Runnable task = new MainAlertRunnable(activity, message);
                host.runOnUiThread(task);
            }
        }

    }

    public UpgradeNotifier(MainActivity activity) {
        this.activity = activity;
    }
}
