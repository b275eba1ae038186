package elnedor.similarlycircuitax.elnedor.sichhodograph;

import android.content.DialogInterface;

public final class fogseatcinema_2 implements DialogInterface.OnClickListener {
    /**
     * Shared listener whose button press always ends the app.
     */
    public static final fogseatcinema_2 fogseatcinema = new fogseatcinema_2();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        throw elnedor.fogseatcinema.elnedor.elnedor.elnedor_2.paperengland(0,
                "System.exit returned normally, while it was supposed to halt JVM.");
    }
}
