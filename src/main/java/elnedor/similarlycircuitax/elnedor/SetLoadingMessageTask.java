/*
 * Runnable that puts a message, captured when the task is built, into the launch activity's
 * loading-message text view. Because it touches a view, it has to run on the UI thread.
 */
package elnedor.similarlycircuitax.elnedor;

import android.widget.TextView;

import com.qualevel.game.LaunchActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SetLoadingMessageTask implements Runnable {
    public final LaunchActivity activity;
    public final String message;

    @Override
    public final void run() {
        LaunchActivity activity = this.activity;
        String message = this.message;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(message, "$msg");
        TextView loadingMsgTv = activity.loadingMsgTv;
        // Throws if the text view field has not been assigned when the task runs.
        if (loadingMsgTv == null) {
            Intrinsics.throwUninitializedPropertyAccessException("loadingMsgTv");
            throw null;
        }

        loadingMsgTv.setText(message);
    }

    public SetLoadingMessageTask(LaunchActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }
}
