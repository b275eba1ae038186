/*
 * Dialog button listener that ends the whole process when its button is clicked, and one shared
 * INSTANCE serves every dialog that uses it.
 */
package elnedor.similarlycircuitax.elnedor;

import android.content.DialogInterface;

public final class ExitListener implements DialogInterface.OnClickListener {
    public static final ExitListener INSTANCE = new ExitListener();

    public ExitListener() {
    }

    // Terminates the process.
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        System.exit(0);
        // Reached only if System.exit returns normally.
        throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
    }
}
