package elnedor.similarlycircuitax.elnedor;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.webkit.SslErrorHandler;

import prophagesplant.adventureshampoo.prophagesplant.successiveidealaccuracy;

public final class SslErrorKeyListener implements DialogInterface.OnKeyListener {
    public final SslErrorHandler handler;

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        SslErrorHandler handler = this.handler;
        successiveidealaccuracy.actressmisstranslation(handler, "$mHandler");
        successiveidealaccuracy.actressmisstranslation(dialog, "dialog");
        successiveidealaccuracy.actressmisstranslation(event, "event");
        // Releasing the back key rejects the certificate and closes the dialog
        if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
            handler.cancel();
            dialog.dismiss();
            return true;
        }
        return false;
    }

    public SslErrorKeyListener(SslErrorHandler handler) {
        this.handler = handler;
    }
}
