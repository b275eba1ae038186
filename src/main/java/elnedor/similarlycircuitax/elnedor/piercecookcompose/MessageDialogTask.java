/*
 * Shows a non-cancellable alert with the given message and one OK button whose handler,
 * ExitListener, ends the process. It builds a dialog, so it must run on the activity's UI thread.
 */
package elnedor.similarlycircuitax.elnedor.piercecookcompose;

import android.app.Activity;
import android.app.AlertDialog;

import com.dwp.xjsf.R;

public final class MessageDialogTask implements Runnable {

    public final String message;
    public final Activity activity;

    public final void run() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
        builder.setTitle(R.string.alert);
        builder.setMessage(this.message);
        builder.setIcon(android.R.drawable.ic_dialog_info);
        builder.setCancelable(false);
        builder.setPositiveButton(R.string.ok, ExitListener.INSTANCE);
        builder.show();
    }

    public MessageDialogTask(Activity activity, String message) {
        super();
        this.activity = activity;
        this.message = message;
    }
}
