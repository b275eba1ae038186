/*
 * Supplies one shared dialog button handler, INSTANCE, that ends the whole process whichever
 * button is clicked.
 */
package elnedor.similarlycircuitax.elnedor.piercecookcompose;

import android.content.DialogInterface;

public final class ExitListener implements DialogInterface.OnClickListener {
    public static final ExitListener INSTANCE;
    public final void onClick(DialogInterface dialogInterface, int i) {
        System.exit(0);
        // Reached only if System.exit returns instead of halting.
        throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
    }
    static {
        ExitListener exitListener = new ExitListener();
        INSTANCE = exitListener;
    }
}
