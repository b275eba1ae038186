package elnedor.similarlycircuitax.elnedor;

import android.webkit.WebView;

import com.qualevel.game.MainActivity;

import org.egret.egretnativeandroid.EgretNativeAndroid;

/**
 * Removes up to three overlay views from whichever host holds them: the native runtime's root
 * layout when a runtime exists, otherwise the WebView.
 */
public final class victorywednesdaycore implements Runnable {
    public final MainActivity fogseatcinema;

    public victorywednesdaycore(MainActivity mainActivity) {
        this.fogseatcinema = mainActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        MainActivity mainActivity = this.fogseatcinema;
        int i = MainActivity.adventureshampoo_2;
        prophagesplant.adventureshampoo.prophagesplant.successiveidealaccuracy.actressmisstranslation(mainActivity, "this$0");
        // Each overlay is checked for null separately, so any subset may be present.
        if (mainActivity.usualrewashedend_2 != null) {
            EgretNativeAndroid egretNativeAndroid = mainActivity.successiveidealaccuracy_2;
            if (egretNativeAndroid != null) {
                prophagesplant.adventureshampoo.prophagesplant.successiveidealaccuracy.prophagesplant(egretNativeAndroid);
                // Removing a view that is not a child leaves the layout unchanged.
                egretNativeAndroid.getRootFrameLayout().removeView(mainActivity.usualrewashedend_2);
            } else {
                // Without a native runtime the WebView must exist, or the non-null check throws.
                WebView webView2 = mainActivity.graspchildhoodloaf_2;
                prophagesplant.adventureshampoo.prophagesplant.successiveidealaccuracy.prophagesplant(webView2);
                webView2.removeView(mainActivity.usualrewashedend_2);
            }
        }
        // The same host choice is repeated for each overlay, so the result depends on the runtime
        // field at that moment.
        if (mainActivity.symbolangerslave != null) {
            EgretNativeAndroid egretNativeAndroid2 = mainActivity.successiveidealaccuracy_2;
            if (egretNativeAndroid2 != null) {
                prophagesplant.adventureshampoo.prophagesplant.successiveidealaccuracy.prophagesplant(egretNativeAndroid2);
                egretNativeAndroid2.getRootFrameLayout().removeView(mainActivity.symbolangerslave);
            } else {
                WebView webView3 = mainActivity.graspchildhoodloaf_2;
                prophagesplant.adventureshampoo.prophagesplant.successiveidealaccuracy.prophagesplant(webView3);
                webView3.removeView(mainActivity.symbolangerslave);
            }
        }
        if (mainActivity.separatelater_2 != null) {
            EgretNativeAndroid egretNativeAndroid3 = mainActivity.successiveidealaccuracy_2;
            if (egretNativeAndroid3 != null) {
                prophagesplant.adventureshampoo.prophagesplant.successiveidealaccuracy.prophagesplant(egretNativeAndroid3);
                egretNativeAndroid3.getRootFrameLayout().removeView(mainActivity.separatelater_2);
            } else {
                WebView webView4 = mainActivity.graspchildhoodloaf_2;
                prophagesplant.adventureshampoo.prophagesplant.successiveidealaccuracy.prophagesplant(webView4);
                webView4.removeView(mainActivity.separatelater_2);
            }
        }
    }
}
