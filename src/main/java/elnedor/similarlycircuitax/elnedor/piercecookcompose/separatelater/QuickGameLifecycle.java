package elnedor.similarlycircuitax.elnedor.piercecookcompose.separatelater;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.torrora.android.sdk.QuickGameManager;

/**
 * Forwards activity lifecycle, result and permission callbacks to the QuickGame SDK for the
 * wrapped activity.
 */
public final class QuickGameLifecycle
        implements elnedor.similarlycircuitax.elnedor.piercecookcompose.ActivityLifecycle {

    public final Activity elnedor;

    /**
     * The activity is kept for the object's lifetime and passed to every SDK call.
     */
    public QuickGameLifecycle(Activity activity) {
        this.elnedor = activity;
    }

    @Override
    public boolean graspchildhoodloaf(int requestCode, int resultCode, Intent data) {
        // Always reports the result as handled, whatever the SDK does with it.
        QuickGameManager.getInstance().onActivityResult(requestCode, resultCode, data);
        return true;
    }

    @Override
    public void pause() {
        QuickGameManager.getInstance().onPause(elnedor);
    }

    @Override
    public void prophagesplant() {
        // Same SDK resume call as slaverychild, so both paths notify the SDK identically.
        QuickGameManager.getInstance().onResume(elnedor);
    }

    @Override
    public void hyperphagiaspartneryourself(boolean isInMultiWindowMode) {
    }

    @Override
    public void separatelater(int requestCode, String[] permissions,
                              int[] grantResults) {
        QuickGameManager.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void slaverychild() {
        // Shares the resume call with prophagesplant; the SDK may see onResume twice if both run.
        QuickGameManager.getInstance().onResume(elnedor);
    }

    @Override
    public void start() {
        QuickGameManager.getInstance().onStart(elnedor);
    }

    @Override
    public void stop() {
        QuickGameManager.getInstance().onStop(elnedor);
    }

    @Override
    public void successiveidealaccuracy() {
        QuickGameManager.getInstance().onDestroy(elnedor);
    }

    @Override
    public void elnedor(Bundle savedInstanceState) {
    }

    /**
     * Returns the base context unchanged, with no wrapping.
     */
    @Override
    public Context actressmisstranslation(Context newBase) {
        return newBase;
    }

    @Override
    public void fogseatcinema(Intent intent) {
    }

    @Override
    public void similarlycircuitax() {

    }

    @Override
    public void usualrewashedend(Configuration newConfig) {

    }
}
