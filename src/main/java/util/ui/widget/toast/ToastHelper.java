package util.ui.widget.toast;

import android.app.Activity;
import android.widget.Toast;

import com.torrora.android.sdk.SdkCore;

/** Shows the SDK's toasts. */
public final class ToastHelper {
    private ToastHelper() {
    }

    public static void showToastInActivity(SdkCore sdk, Activity activity, String message, int duration) {
        Toast.makeText(activity, message, duration).show();
    }
}
