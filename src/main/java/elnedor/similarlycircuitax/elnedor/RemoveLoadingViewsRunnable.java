/*
 * Takes the main activity's background view, mask view and progress bar off the container that
 * shows the game. That container is the Egret root frame layout when egretView is set, and the
 * WebView otherwise. Each of the three views is handled on its own and is skipped when its field
 * is null, so the task can run whether or not any of them exists. Fields are read when the task
 * runs, so it acts on the activity's state at that moment.
 */
package elnedor.similarlycircuitax.elnedor;

import android.webkit.WebView;

import com.qualevel.game.MainActivity;

import org.egret.egretnativeandroid.EgretNativeAndroid;

public final class RemoveLoadingViewsRunnable implements Runnable {
    public final MainActivity mainActivity;

    public RemoveLoadingViewsRunnable(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        MainActivity mainActivity = this.mainActivity;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        if (mainActivity.bgView != null) {
            // The container is picked by the same egretView test that LoadGameRunnable used to set
            // the content view. When egretView is null, webView must be non-null or checkNotNull
            // throws.
            EgretNativeAndroid egretNativeAndroid = mainActivity.egretView;
            if (egretNativeAndroid != null) {
                kotlin.jvm.internal.Intrinsics.checkNotNull(egretNativeAndroid);
                egretNativeAndroid.getRootFrameLayout().removeView(mainActivity.bgView);
            } else {
                WebView webView2 = mainActivity.webView;
                kotlin.jvm.internal.Intrinsics.checkNotNull(webView2);
                webView2.removeView(mainActivity.bgView);
            }
        }
        // Same container choice as above, repeated for the mask view.
        if (mainActivity.maskView != null) {
            EgretNativeAndroid egretNativeAndroid2 = mainActivity.egretView;
            if (egretNativeAndroid2 != null) {
                kotlin.jvm.internal.Intrinsics.checkNotNull(egretNativeAndroid2);
                egretNativeAndroid2.getRootFrameLayout().removeView(mainActivity.maskView);
            } else {
                WebView webView3 = mainActivity.webView;
                kotlin.jvm.internal.Intrinsics.checkNotNull(webView3);
                webView3.removeView(mainActivity.maskView);
            }
        }
        // Same again for the progress bar.
        if (mainActivity.progressBar != null) {
            EgretNativeAndroid egretNativeAndroid3 = mainActivity.egretView;
            if (egretNativeAndroid3 != null) {
                kotlin.jvm.internal.Intrinsics.checkNotNull(egretNativeAndroid3);
                egretNativeAndroid3.getRootFrameLayout().removeView(mainActivity.progressBar);
            } else {
                WebView webView4 = mainActivity.webView;
                kotlin.jvm.internal.Intrinsics.checkNotNull(webView4);
                webView4.removeView(mainActivity.progressBar);
            }
        }
    }
}
