package elnedor.similarlycircuitax.elnedor.piercecookcompose.separatelater;

import android.app.AlertDialog;

import com.dwp.xjsf.R;

/**
 * Shows an "Alert" dialog with the given message; run it on the UI thread, as AlertDialog
 * requires.
 */
public final class SdkAlertRunnable implements Runnable {
    public final QuickGameSdk fogseatcinema;
    public final String prophagesplant_4;
    public final boolean hyperphagiaspartneryourself;

    @Override
    public final void run() {
        QuickGameSdk owner = this.fogseatcinema;
        String message = this.prophagesplant_4;
        boolean exitOnClose = this.hyperphagiaspartneryourself;
        // The owner's prophagesplant_4 serves as the dialog's context and supplies the confirm
        // label.
        AlertDialog.Builder builder = new AlertDialog.Builder(owner.activity);
        builder.setTitle("Alert");
        builder.setMessage(message);
        // exitOnClose decides whether pressing confirm dismisses the dialog or ends the app.
        builder.setPositiveButton(owner.activity.getString(R.string.confirm), new SdkAlertButtonListener(exitOnClose));
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    public SdkAlertRunnable(QuickGameSdk owner, String message, boolean exitOnClose) {
        this.fogseatcinema = owner;
        this.prophagesplant_4 = message;
        this.hyperphagiaspartneryourself = exitOnClose;
    }
}
