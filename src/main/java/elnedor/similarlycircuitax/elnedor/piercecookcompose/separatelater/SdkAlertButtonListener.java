/*
 * Handles the confirm button of an SDK alert dialog. When exitOnClose is set it ends the process
 * with status 0 by throwing the helper's result, so dismiss is never reached; otherwise it only
 * dismisses the dialog.
 */
package elnedor.similarlycircuitax.elnedor.piercecookcompose.separatelater;

import android.content.DialogInterface;

public final class SdkAlertButtonListener implements DialogInterface.OnClickListener {
    public final boolean exitOnClose;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (this.exitOnClose) {
            throw elnedor.fogseatcinema.elnedor.elnedor.StaticHelpers.exitProcess(0,
                    "System.exit returned normally, while it was supposed to halt JVM.");
        }
        dialog.dismiss();
    }

    public SdkAlertButtonListener(boolean exitOnClose) {
        this.exitOnClose = exitOnClose;
    }
}
