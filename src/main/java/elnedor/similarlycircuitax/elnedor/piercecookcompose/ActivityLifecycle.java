/*
 * Declares the callbacks that an object receives from a hosting activity: lifecycle events, new
 * intents, activity and permission results, focus and configuration changes, plus afterSdkInit.
 * Two of them return values: attachBaseContext returns a Context, and onActivityResult returns a
 * boolean.
 */
package elnedor.similarlycircuitax.elnedor.piercecookcompose;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

/*activity生命周期接口*/
public interface ActivityLifecycle {

    Context attachBaseContext(Context base); // attachBaseContext
    void onNewIntent(Intent intent); // onNewIntent
    boolean onActivityResult(int requestCode, int resultCode, Intent data); // onActivityResult
    void onWindowFocusChanged(boolean hasFocus); // onWindowFocusChanged
    void pause();
    void onDestroy(); // onDestroy
    void onSaveInstanceState(Bundle savedInstanceState); // onSaveInstanceState
    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults); // onRequestPermissionsResult
    void onRestart(); // onRestart
    void afterSdkInit(); // after the SDK init
    void start();
    void stop();
    void onResume(); // onResume
    void onConfigurationChanged(Configuration newConfig); // onConfigurationChanged

}
