/*
 * Stateless button handler that ends the app process. QuitDialogTask uses the shared INSTANCE for
 * its OK button.
 */
package elnedor.similarlycircuitax.elnedor;

import android.content.DialogInterface;

import com.qualevel.game.MainActivity;

public final class MainExitListener implements DialogInterface.OnClickListener {
    public static final MainExitListener INSTANCE = new MainExitListener();

    /**
     * Throwing the helper's result means the click never returns normally.
     */
    @Override
    public final void onClick(DialogInterface dialog, int i) {
        // Terminates the process with status 0
        throw elnedor.fogseatcinema.elnedor.elnedor.StaticHelpers.exitProcess(0,
                "System.exit returned normally, while it was supposed to halt JVM.");
    }

    public MainExitListener() {
    }
}
