/*
 * Loads the main activity's game URL into whichever view it ends up with. After setupGameView, an
 * Egret native view, if one exists, is initialized with the URL and its root frame layout becomes
 * the content view. Otherwise the activity's WebView loads the URL and becomes the content view.
 * Loading views are added last, but only on those two success paths. The task reads gameUrl,
 * egretView, webView and instance from the activity when it runs, not when it is built.
 */
package elnedor.similarlycircuitax.elnedor;

import android.webkit.WebView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.qualevel.game.MainActivity;

import org.egret.egretnativeandroid.EgretNativeAndroid;

public final class LoadGameRunnable implements Runnable {
    public final MainActivity mainActivity;

    public LoadGameRunnable(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        MainActivity mainActivity = this.mainActivity;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        String tag = mainActivity.TAG;
        String gameUrl = mainActivity.gameUrl;
        // An unset gameUrl throws here, before anything is logged or any view is touched.
        if (gameUrl == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mGameUrl");
            throw null;
        }
        elnedor.similarlycircuitax.elnedor.sichhodograph.AppLog.v(tag, kotlin.jvm.internal.Intrinsics.stringPlus("gameUrl: ", gameUrl));
        // Clearing egretView before setupGameView means the branch below sees a native view only
        // if setupGameView sets one on this run, not one left from an earlier load.
        if (mainActivity.egretView != null) {
            mainActivity.egretView = null;
        }
        mainActivity.setupGameView();
        EgretNativeAndroid egretNativeAndroid = mainActivity.egretView;
        if (egretNativeAndroid != null) {
            kotlin.jvm.internal.Intrinsics.checkNotNull(egretNativeAndroid);
            String nativeGameUrl = mainActivity.gameUrl;
            if (nativeGameUrl == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mGameUrl");
                throw null;
            }
            // If native initialization fails, a long toast is shown and the method returns early.
            // No content view is set and addLoadingViews is not called.
            if (!egretNativeAndroid.initialize(nativeGameUrl)) {
                AppCompatActivity appCompatActivity2 = mainActivity.instance;
                if (appCompatActivity2 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mActivity");
                    throw null;
                }
                Toast.makeText(appCompatActivity2, "Initialize native failed.", Toast.LENGTH_LONG).show();
                return;
            }
            AppCompatActivity appCompatActivity3 = mainActivity.instance;
            if (appCompatActivity3 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mActivity");
                throw null;
            }
            EgretNativeAndroid egretNativeAndroid2 = mainActivity.egretView;
            kotlin.jvm.internal.Intrinsics.checkNotNull(egretNativeAndroid2);
            appCompatActivity3.setContentView(egretNativeAndroid2.getRootFrameLayout());
        } else {
            // With no Egret view, the WebView must already exist, or checkNotNull throws.
            WebView webView = mainActivity.webView;
            kotlin.jvm.internal.Intrinsics.checkNotNull(webView);
            String webGameUrl = mainActivity.gameUrl;
            if (webGameUrl == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mGameUrl");
                throw null;
            }
            webView.loadUrl(webGameUrl);
            AppCompatActivity appCompatActivity4 = mainActivity.instance;
            if (appCompatActivity4 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mActivity");
                throw null;
            }
            appCompatActivity4.setContentView(mainActivity.webView);
        }
        // Runs after setContentView, so the loading views go onto the container chosen above.
        // RemoveLoadingViewsRunnable later removes its overlays from that same container.
        mainActivity.addLoadingViews();
    }
}
