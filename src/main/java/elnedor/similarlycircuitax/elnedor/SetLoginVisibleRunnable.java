package elnedor.similarlycircuitax.elnedor;

import android.view.View;
import android.widget.RelativeLayout;

import com.qualevel.game.MainActivity;

/**
 * Toggles the login layer; does nothing if the layout has not been created yet.
 */
public final class SetLoginVisibleRunnable implements Runnable {
    public final MainActivity mainActivity;
    /**
     * The flag is fixed at construction, so each show or hide needs its own runnable.
     */
    public final boolean visible;

    public SetLoginVisibleRunnable(MainActivity mainActivity, boolean visible) {
        this.mainActivity = mainActivity;
        this.visible = visible;
    }

    @Override
    public final void run() {
        // loginRel is read when the task runs, not when it is built, so a layout created in
        // between is still affected.
        MainActivity activity = mainActivity;
        boolean visible = this.visible;
        RelativeLayout loginLayout = activity.loginRel;
        if (loginLayout != null) {
            // INVISIBLE rather than GONE, so a hidden layer still keeps its layout space.
            loginLayout.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
