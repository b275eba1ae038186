/*
 * Shows an info alert with the given message over MainActivity.instance, and its only button calls
 * ExitListener, which ends the process. It is a Runnable so it can be posted to the UI thread.
 */
package elnedor.similarlycircuitax.elnedor;

import android.app.AlertDialog;

import com.dwp.xjsf.R;
import com.qualevel.game.MainActivity;

public final class MainAlertRunnable implements Runnable {
    public final MainActivity mainActivity;
    public final String message;

    public MainAlertRunnable(MainActivity mainActivity, String message) {
        this.mainActivity = mainActivity;
        this.message = message;
    }

    @Override
    public final void run() {
        MainActivity activity = mainActivity;
        String message = this.message;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity.instance);
        builder.setTitle(R.string.alert);
        builder.setMessage(message);
        builder.setIcon(android.R.drawable.ic_dialog_info);
        // The back key and outside taps cannot close the dialog, so quitting is the only way out.
        builder.setCancelable(false);
        builder.setNegativeButton(R.string.quit_game, ExitListener.INSTANCE);
        builder.show();
    }
}
