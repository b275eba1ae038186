package elnedor.similarlycircuitax.elnedor;

import android.content.DialogInterface;

import com.qualevel.game.LaunchActivity;

/**
 * Stateless click handler shared through a single static instance.
 */
public final class ExitProcessListener implements DialogInterface.OnClickListener {
    /**
     * The listener holds no state, so one shared instance serves every dialog that uses it.
     */
    public static final ExitProcessListener INSTANCE = new ExitProcessListener();

    /**
     * dialog and which are ignored, so any button wired to this listener ends the process with
     * status 0.
     */
    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        // Exits the process; the thrown exception is only reached if the exit returns
        throw elnedor.fogseatcinema.elnedor.elnedor.StaticHelpers.exitProcess(0,
                "System.exit returned normally, while it was supposed to halt JVM.");
    }
}
