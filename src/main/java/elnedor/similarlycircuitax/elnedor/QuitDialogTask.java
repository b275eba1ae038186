/*
 * Builds and shows a quit confirmation dialog on the main activity's host Activity. OK exits the
 * process through MainExitListener, and Cancel only dismisses the dialog through
 * MainDismissListener.
 */
package elnedor.similarlycircuitax.elnedor;

import android.app.Activity;
import android.app.AlertDialog;

import com.dwp.xjsf.R;
import com.qualevel.game.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class QuitDialogTask implements Runnable {
    public final MainActivity activity;

    @Override
    public final void run() {
        MainActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Activity host = activity.instance;
        // If the host Activity is unset, this throws instead of showing anything.
        if (host == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mActivity");
            throw null;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(host);
        builder.setTitle(R.string.alert);
        builder.setMessage(activity.getResources().getString(R.string.confirm_quit_game));
        builder.setIcon(android.R.drawable.ic_dialog_info);
        // Back presses and outside taps cannot close the dialog, so the user must choose OK or
        // Cancel.
        builder.setCancelable(false);
        builder.setPositiveButton(R.string.ok, MainExitListener.INSTANCE);
        builder.setNegativeButton(R.string.cancel, MainDismissListener.INSTANCE);
        builder.show();
    }

    public QuitDialogTask(MainActivity activity) {
        this.activity = activity;
    }
}
