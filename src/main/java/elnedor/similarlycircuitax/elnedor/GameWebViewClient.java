package elnedor.similarlycircuitax.elnedor;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.qualevel.game.MainActivity;

public final class GameWebViewClient extends WebViewClient {
    public final MainActivity mainActivity;

    public GameWebViewClient(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    // Leaves certificate errors to the platform's default handling.
    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        super.onReceivedSslError(view, handler, error);
    }

    // Blocks navigation to local JavaScript files.
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return url.startsWith("file://") && url.endsWith(".js");
    }

    /**
     * Same rule for the request-based overload so newer and older platform levels behave alike.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        String url = request.getUrl().toString();
        return url.startsWith("file://") && url.endsWith(".js");
    }
}
