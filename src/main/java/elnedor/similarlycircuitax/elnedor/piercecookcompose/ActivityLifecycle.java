package elnedor.similarlycircuitax.elnedor.piercecookcompose;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

/*activity生命周期接口*/
@prophagesplant.successiveidealaccuracy
public interface ActivityLifecycle {

    /**
     * Lifecycle hooks forwarded from the host activity. Each method name mirrors the matching
     * Activity callback.
     */
    Context attachContext(Context base);
    void onNewIntent(Intent intent);
    /**
     * The boolean result reports whether the result was handled here.
     */
    boolean onActivityResult(int requestCode, int resultCode, Intent data);
    void onMultiWindowModeChanged(boolean isInMultiWindowMode);
    void pause();
    void onDestroy();
    void onCreate(Bundle savedInstanceState);
    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
    void onRestart();
    void onBackPressed();
    void start();
    void stop();
    void onPostResume();
    void onConfigurationChanged(Configuration newConfig);

}
