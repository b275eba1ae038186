/*
 * Builds and shows an alert titled "Alert" with the given message and one confirm button. The
 * button's SdkAlertButtonListener either dismisses the dialog or exits, depending on exitOnClose.
 * As a Runnable it can be posted to run later on the activity's thread.
 */
package elnedor.similarlycircuitax.elnedor.piercecookcompose.separatelater;

import android.app.AlertDialog;

import com.dwp.xjsf.R;

public final class SdkAlertRunnable implements Runnable {
    public final QuickGameSdk owner;
    public final String message;
    public final boolean exitOnClose;

    @Override
    public final void run() {
        // The owner's activity serves as the dialog's context and supplies the confirm
        // label.
        AlertDialog.Builder builder = new AlertDialog.Builder(owner.activity);
        builder.setTitle("Alert");
        builder.setMessage(message);
        builder.setPositiveButton(owner.activity.getString(R.string.confirm), new SdkAlertButtonListener(exitOnClose));
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    public SdkAlertRunnable(QuickGameSdk owner, String message, boolean exitOnClose) {
        this.owner = owner;
        this.message = message;
        this.exitOnClose = exitOnClose;
    }
}
