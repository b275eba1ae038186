/*
 * Stateless button handler that only dismisses its dialog. QuitDialogTask uses the shared INSTANCE
 * for its cancel button.
 */
package elnedor.similarlycircuitax.elnedor;

import android.content.DialogInterface;

import com.qualevel.game.MainActivity;

public final class MainDismissListener implements DialogInterface.OnClickListener {
    public static final MainDismissListener INSTANCE = new MainDismissListener();

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        dialog.dismiss();
    }

    public MainDismissListener() {
    }
}
