/*
 * Dialog button handler that rejects a pending WebView SSL error by calling cancel on the captured
 * SslErrorHandler, which stops the load that hit the certificate error.
 */
package elnedor.similarlycircuitax.elnedor;

import android.content.DialogInterface;
import android.webkit.SslErrorHandler;

import kotlin.jvm.internal.Intrinsics;

public final class SslErrorCancelListener implements DialogInterface.OnClickListener {
    public final SslErrorHandler handler;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        SslErrorHandler handler = this.handler;
        // Throws if the handler captured at construction is null.
        Intrinsics.checkNotNullParameter(handler, "$mHandler");
        handler.cancel();
    }

    public SslErrorCancelListener(SslErrorHandler handler) {
        this.handler = handler;
    }
}
