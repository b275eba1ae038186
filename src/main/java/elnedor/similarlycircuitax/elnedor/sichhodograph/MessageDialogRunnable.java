/*
 * Shows a non-cancelable alert with the stored message on GameUpdateUtil.activity; its one button
 * hands off to QuitGameListener.INSTANCE.
 */
package elnedor.similarlycircuitax.elnedor.sichhodograph;

import android.app.Activity;
import android.app.AlertDialog;

import com.dwp.xjsf.R;

import kotlin.jvm.internal.Intrinsics;

 public final class MessageDialogRunnable implements Runnable {
    public final String message;

    @Override
    public final void run() {
        Intrinsics.checkNotNullParameter(message, "$msg");
        // The activity must be set beforehand or run throws. Run must also execute on the
        // activity's UI thread, as Android requires for dialogs.
        Activity activity = GameUpdateUtil.activity;
        if (activity == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mActivity");
            throw null;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(R.string.alert);
        builder.setMessage(this.message);
        builder.setIcon(android.R.drawable.ic_dialog_info);
        // Back presses and outside taps cannot dismiss the dialog, so the quit button is the only
        // way out.
        builder.setCancelable(false);
        builder.setNegativeButton(R.string.quit_game, QuitGameListener.INSTANCE);
        builder.show();
    }

     public MessageDialogRunnable(String message) {
         this.message = message;
     }
}
