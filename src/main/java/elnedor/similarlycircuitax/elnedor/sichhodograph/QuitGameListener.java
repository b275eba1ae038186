/*
 * Shared dialog listener that ends the process with status 0 on any button. It throws the helper's
 * result, so onClick never returns normally.
 */
package elnedor.similarlycircuitax.elnedor.sichhodograph;

import android.content.DialogInterface;

public final class QuitGameListener implements DialogInterface.OnClickListener {
    public static final QuitGameListener INSTANCE = new QuitGameListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        throw elnedor.fogseatcinema.elnedor.elnedor.StaticHelpers.exitProcess(0,
                "System.exit returned normally, while it was supposed to halt JVM.");
    }
}
