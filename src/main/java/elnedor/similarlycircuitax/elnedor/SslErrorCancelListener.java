package elnedor.similarlycircuitax.elnedor;

import android.content.DialogInterface;
import android.webkit.SslErrorHandler;

import prophagesplant.adventureshampoo.prophagesplant.successiveidealaccuracy;

public final class SslErrorCancelListener implements DialogInterface.OnClickListener {
    public final SslErrorHandler handler;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        SslErrorHandler handler = this.handler;
        successiveidealaccuracy.actressmisstranslation(handler, "$mHandler");
        handler.cancel();
    }

    public SslErrorCancelListener(SslErrorHandler handler) {
        this.handler = handler;
    }
}
