/*
 * Decodes the activity's Base64 game URL in place, rebuilds the Egret native view, and initializes
 * it with that URL. On success it makes the view's root layout the activity content and adds
 * loading views, and on failure it shows a toast and leaves the content unchanged. gameUrlTs must
 * hold Base64 text when this runs, because the run replaces it with the decoded form.
 */
package elnedor.similarlycircuitax.elnedor;

import android.util.Base64;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.qualevel.game.MainActivity;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import org.egret.egretnativeandroid.EgretNativeAndroid;

import elnedor.similarlycircuitax.elnedor.sichhodograph.AppLog;

public final class InitEgretRunnable implements Runnable {
    public final MainActivity mainActivity;

    public InitEgretRunnable(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public final void run() {
        MainActivity activity = mainActivity;
        // The field is read as UTF-8 bytes, decoded with DEFAULT Base64 flags, and stored back as
        // a UTF-8 string.
        byte[] bytes = activity.gameUrlTs.getBytes(StandardCharsets.UTF_8);
        byte[] decoded = Base64.decode(bytes, Base64.DEFAULT);
        Charset charset = StandardCharsets.UTF_8;
        activity.gameUrlTs = new String(decoded, charset);
        AppLog.v(activity.TAG, "gameUrlTs: " + activity.gameUrlTs);
        // setupGameView must assign a new egretView, because the next lines dereference it without
        // a null check.
        if (activity.egretView != null) {
            activity.egretView = null;
        }
        activity.setupGameView();
        EgretNativeAndroid egretNative = activity.egretView;
        // A false result means the runtime failed to start, and the early return keeps the failed
        // view off screen.
        if (!egretNative.initialize(activity.gameUrlTs)) {
            Toast.makeText(activity, "Initialize native failed.", Toast.LENGTH_LONG).show();
            return;
        }
        AppCompatActivity hostActivity = activity.instance;
        EgretNativeAndroid initializedNative = activity.egretView;
        hostActivity.setContentView(initializedNative.getRootFrameLayout());
        // Runs only after the native root layout has become the activity content.
        activity.addLoadingViews();
    }
}
