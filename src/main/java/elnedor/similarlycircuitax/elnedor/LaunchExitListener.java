/*
 * Stateless dialog button handler whose click ends the app process. One shared INSTANCE serves
 * every dialog that uses it.
 */
package elnedor.similarlycircuitax.elnedor;

import android.content.DialogInterface;

import com.qualevel.game.LaunchActivity;

public final class LaunchExitListener implements DialogInterface.OnClickListener {
    public static final LaunchExitListener INSTANCE = new LaunchExitListener();

    /**
     * The exit helper's result is thrown, so the click never returns normally to the dialog.
     */
    @Override
    public final void onClick(DialogInterface dialog, int i) {
        // Terminates the process with status 0
        throw elnedor.fogseatcinema.elnedor.elnedor.StaticHelpers.exitProcess(0,
                "System.exit returned normally, while it was supposed to halt JVM.");
    }

    public LaunchExitListener() {
    }
}
