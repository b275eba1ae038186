package elnedor.similarlycircuitax.elnedor.piercecookcompose;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

/*activity生命周期接口*/
public interface ActivityLifecycle {

    /**
     * Lifecycle hooks forwarded from the host activity. Each method name mirrors the matching
     * Activity callback.
     */
    Context actressmisstranslation(Context base); // attachBaseContext
    void fogseatcinema(Intent intent); // onNewIntent
    /**
     * The boolean result reports whether the result was handled here.
     */
    boolean graspchildhoodloaf(int requestCode, int resultCode, Intent data); // onActivityResult
    void hyperphagiaspartneryourself(boolean isInMultiWindowMode); // onWindowFocusChanged
    void pause();
    void successiveidealaccuracy(); // onDestroy
    void elnedor(Bundle savedInstanceState); // onSaveInstanceState
    void separatelater(int requestCode, String[] permissions, int[] grantResults); // onRequestPermissionsResult
    void slaverychild(); // onRestart
    void similarlycircuitax(); // after the SDK init
    void start();
    void stop();
    void prophagesplant(); // onResume
    void usualrewashedend(Configuration newConfig); // onConfigurationChanged

}
