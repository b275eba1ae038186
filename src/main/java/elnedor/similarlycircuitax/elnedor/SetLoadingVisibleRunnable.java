package elnedor.similarlycircuitax.elnedor;

import android.view.View;
import android.widget.RelativeLayout;

import com.qualevel.game.MainActivity;

/**
 * Toggles the loading overlay; does nothing if the layout has not been created yet.
 */
public final class SetLoadingVisibleRunnable implements Runnable {
    public final MainActivity mainActivity;
    public final boolean visible;

    public SetLoadingVisibleRunnable(MainActivity mainActivity, boolean visible) {
        this.mainActivity = mainActivity;
        this.visible = visible;
    }

    @Override
    public final void run() {
        MainActivity activity = mainActivity;
        boolean visible = this.visible;
        RelativeLayout loadingLayout = activity.loginRel;
        if (loadingLayout != null) {
            // INVISIBLE rather than GONE, so a hidden overlay still keeps its layout space.
            loadingLayout.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
