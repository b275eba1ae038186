/*
 * Forwards an activity's lifecycle callbacks to the game SDK's singleton manager, passing the
 * activity given at construction. Pause, start, stop, destroy, resume and restart each make one
 * SDK call, with restart using the SDK's resume call. Activity results and permission results are
 * forwarded with their arguments unchanged. Window focus, saved state, new intents, configuration
 * changes and the after-init hook do nothing, and attachBaseContext returns the context it
 * receives.
 */
package elnedor.similarlycircuitax.elnedor.piercecookcompose.separatelater;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.torrora.android.sdk.QuickGameManager;

public final class QuickGameLifecycle
        implements elnedor.similarlycircuitax.elnedor.piercecookcompose.ActivityLifecycle {

    /**
     * Fixed at construction and passed to each SDK lifecycle call.
     */
    public final Activity activity;

    public QuickGameLifecycle(Activity activity) {
        this.activity = activity;
    }

    /**
     * Returns true for every request code, after passing the result to the SDK.
     */
    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        QuickGameManager.getInstance().onActivityResult(requestCode, resultCode, data);
        return true;
    }

    @Override
    public void pause() {
        QuickGameManager.getInstance().onPause(activity);
    }

    @Override
    public void onResume() {
        // Same SDK resume call as onRestart, so both paths notify the SDK identically.
        QuickGameManager.getInstance().onResume(activity);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                              int[] grantResults) {
        QuickGameManager.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onRestart() {
        // Shares the resume call with onResume; the SDK may see onResume twice if both run.
        QuickGameManager.getInstance().onResume(activity);
    }

    @Override
    public void start() {
        QuickGameManager.getInstance().onStart(activity);
    }

    @Override
    public void stop() {
        QuickGameManager.getInstance().onStop(activity);
    }

    @Override
    public void onDestroy() {
        QuickGameManager.getInstance().onDestroy(activity);
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
    }

    /**
     * Hands back newBase unchanged, so no context wrapping happens here.
     */
    @Override
    public Context attachBaseContext(Context newBase) {
        return newBase;
    }

    @Override
    public void onNewIntent(Intent intent) {
    }

    @Override
    public void afterSdkInit() {

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

    }
}
