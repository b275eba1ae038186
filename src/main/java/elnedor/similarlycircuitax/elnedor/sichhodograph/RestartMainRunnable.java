/*
 * Relaunches MainActivity as a fresh task from the activity held in GameUpdateUtil, passing
 * GameUpdateUtil.preloadPath as the "preloadPath" extra. It then finishes that activity with no
 * transition animation. Each step re-reads GameUpdateUtil.activity, so that field must be non-null
 * when run executes.
 */
package elnedor.similarlycircuitax.elnedor.sichhodograph;

import android.app.Activity;
import android.content.Intent;

import com.qualevel.game.MainActivity;

public final class RestartMainRunnable implements Runnable {
    public static final RestartMainRunnable INSTANCE = new RestartMainRunnable();

    @Override
    public final void run() {
        Activity activity = GameUpdateUtil.activity;
        Intent intent = new Intent(activity, MainActivity.class);
        // 32768 is FLAG_ACTIVITY_CLEAR_TASK, which clears the existing task before the new
        // activity starts; it takes effect only with 268435456, FLAG_ACTIVITY_NEW_TASK.
        intent.addFlags(32768 | 268435456);
        intent.putExtra("preloadPath", GameUpdateUtil.preloadPath);
        activity = GameUpdateUtil.activity;
        activity.startActivity(intent);
        activity = GameUpdateUtil.activity;
        activity.overridePendingTransition(0, 0);
        activity = GameUpdateUtil.activity;
        activity.finish();
    }
}
