/*
 * Stateless dialog button handler that only dismisses its dialog. Because it keeps no state, the
 * shared INSTANCE can serve any number of dialogs.
 */
package elnedor.similarlycircuitax.elnedor;

import android.content.DialogInterface;

import com.qualevel.game.LaunchActivity;

public final class LaunchDismissListener implements DialogInterface.OnClickListener {
    public static final LaunchDismissListener INSTANCE = new LaunchDismissListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    public LaunchDismissListener() {
    }
}
