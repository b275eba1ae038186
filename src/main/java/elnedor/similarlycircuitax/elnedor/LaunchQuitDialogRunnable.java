/*
 * Builds and shows a quit confirmation on LaunchActivity's mActivity; mActivity must be set before
 * run, or it throws.
 */
package elnedor.similarlycircuitax.elnedor;

import android.app.Activity;
import android.app.AlertDialog;

import com.dwp.xjsf.R;
import com.qualevel.game.LaunchActivity;

/**
 * Shows the quit confirmation dialog. The OK and Cancel actions come from the shared listeners in
 * LaunchExitListener and LaunchDismissListener.
 */
public final class LaunchQuitDialogRunnable implements Runnable {
    public final LaunchActivity launchActivity;

    public LaunchQuitDialogRunnable(LaunchActivity launchActivity) {
        this.launchActivity = launchActivity;
    }

    @Override
    public final void run() {
        LaunchActivity launchActivity = this.launchActivity;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(launchActivity, "this$0");
        Activity activity = launchActivity.mActivity;
        if(activity == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mActivity");
            throw null;
        }
        AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
        dialog.setTitle(R.string.alert);
        dialog.setMessage(R.string.quit_game);
        // With cancelable off, the back key cannot dismiss the dialog, so it closes only through
        // one of the two buttons.
        dialog.setCancelable(false);
        dialog.setIcon(android.R.drawable.ic_dialog_info);
        // The listeners are shared singleton instances that hold no reference to this launch
        // activity.
        dialog.setPositiveButton(R.string.ok, LaunchExitListener.INSTANCE);
        dialog.setNegativeButton(R.string.cancel, LaunchDismissListener.INSTANCE);
        dialog.show();
    }
}
