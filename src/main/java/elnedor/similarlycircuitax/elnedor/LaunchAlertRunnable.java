/*
 * Shows an info alert with the given message over the launch activity, and its only button quits
 * through LaunchExitListener.INSTANCE. It is a Runnable so the dialog can be built on the UI
 * thread, as dialogs require.
 */
package elnedor.similarlycircuitax.elnedor;

import android.app.AlertDialog;

import com.dwp.xjsf.R;
import com.qualevel.game.LaunchActivity;

public final class LaunchAlertRunnable implements Runnable {
    public final LaunchActivity launchActivity;
    public final String message;

    public LaunchAlertRunnable(LaunchActivity launchActivity, String message) {
        this.launchActivity = launchActivity;
        this.message = message;
    }

    @Override
    public final void run() {
        LaunchActivity activity = launchActivity;
        String message = this.message;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity.mActivity);
        builder.setTitle(R.string.alert);
        builder.setMessage(message);
        builder.setIcon(android.R.drawable.ic_dialog_info);
        // setCancelable(false) means the back key and outside taps do not close the dialog, so the
        // quit button is the only way out.
        builder.setCancelable(false);
        builder.setNegativeButton(R.string.quit_game, LaunchExitListener.INSTANCE);
        builder.show();
    }
}
