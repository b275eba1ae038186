/*
 * Key handler for an SSL error dialog. Releasing the back key cancels the held SslErrorHandler and
 * dismisses the dialog. Every other key event is left to the dialog's default handling.
 */
package elnedor.similarlycircuitax.elnedor;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.webkit.SslErrorHandler;

import kotlin.jvm.internal.Intrinsics;

public final class SslErrorKeyListener implements DialogInterface.OnKeyListener {
    public final SslErrorHandler handler;

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        SslErrorHandler handler = this.handler;
        Intrinsics.checkNotNullParameter(handler, "$mHandler");
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        Intrinsics.checkNotNullParameter(event, "event");
        // Releasing the back key rejects the certificate and closes the dialog
        if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
            handler.cancel();
            dialog.dismiss();
            // Returning true consumes the back-key release, so nothing else acts on it.
            return true;
        }
        // Also reached for the back key's ACTION_DOWN, because only the release is matched, so the
        // press passes through.
        return false;
    }

    public SslErrorKeyListener(SslErrorHandler handler) {
        this.handler = handler;
    }
}
