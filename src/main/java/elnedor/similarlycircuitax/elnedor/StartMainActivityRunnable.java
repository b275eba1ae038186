/*
 * Replaces the launch screen with MainActivity. It starts MainActivity in a fresh task, passes
 * mPreloadPath as the "preloadPath" extra, turns off the transition animation and finishes the
 * launch activity. mActivity must be set before run.
 */
package elnedor.similarlycircuitax.elnedor;

import android.app.Activity;
import android.content.Intent;

import com.qualevel.game.LaunchActivity;
import com.qualevel.game.MainActivity;

public final class StartMainActivityRunnable implements Runnable {
    public final LaunchActivity launchActivity;

    public StartMainActivityRunnable(LaunchActivity launchActivity) {
        this.launchActivity = launchActivity;
    }

    @Override
    public final void run() {
        LaunchActivity launchActivity = this.launchActivity;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(launchActivity, "this$0");
        Activity activity = launchActivity.mActivity;

        if(activity == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mActivity");
            throw null;
        }
        Intent intent = new Intent(activity, MainActivity.class);
        // FLAG_ACTIVITY_CLEAR_TASK clears the existing activities in the task when MainActivity
        // starts; it takes effect only together with FLAG_ACTIVITY_NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        // mPreloadPath is not checked here, so a null value goes into the extra as is.
        intent.putExtra("preloadPath", launchActivity.mPreloadPath);
        // mActivity is read again before each use, and each read repeats the same uninitialized
        // check.
        activity = launchActivity.mActivity;
        if(activity == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mActivity");
            throw null;
        }

        activity.startActivity(intent);
        activity = launchActivity.mActivity;
        if(activity == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mActivity");
            throw null;
        }

        // Called right after startActivity, so the switch to MainActivity shows no enter or exit
        // animation.
        activity.overridePendingTransition(0, 0);
        activity = launchActivity.mActivity;
        if(activity == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mActivity");
            throw null;
        }

        // Finishing removes the launch activity, so the user cannot go back to it.
        activity.finish();
    }
}
