/*
 * Turns a JSON options object into a string and hands it to the page's startGame function in the
 * activity's WebView, and StartGameScriptCallback receives the script result. It is a Runnable
 * because WebView calls such as evaluateJavascript must happen on the UI thread.
 */
package elnedor.similarlycircuitax.elnedor;

import android.util.Base64;
import android.webkit.WebView;

import com.qualevel.game.MainActivity;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import com.alibaba.fastjson.JSONObject;

public final class EvaluateStartGameRunnable implements Runnable {
    public final JSONObject jsonObject;
    public final MainActivity mainActivity;

    public EvaluateStartGameRunnable(JSONObject jsonObject, MainActivity mainActivity) {
        this.jsonObject = jsonObject;
        this.mainActivity = mainActivity;
    }

    @Override
    public final void run() {
        JSONObject jsonObject = this.jsonObject;
        MainActivity activity = mainActivity;
        String options = jsonObject.toString();
        Charset charset = StandardCharsets.UTF_8;
        byte[] bytes = options.getBytes(charset);
        // NO_WRAP Base64 gives one line using only letters, digits, '+', '/' and '=', so the text
        // can sit inside the single-quoted JavaScript literal without escaping.
        String encodedOptions = Base64.encodeToString(bytes, Base64.NO_WRAP);
        WebView webView = activity.webView;
        webView.evaluateJavascript("javascript:startGame('" + encodedOptions + "')", new StartGameScriptCallback(activity));
    }
}
