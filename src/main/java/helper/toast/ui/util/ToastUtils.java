package helper.toast.ui.util;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.torrora.android.sdk.SdkCore;

/** Shows the SDK's toasts. */
public final class ToastUtils {
    private ToastUtils() {
    }

    /**
     * The caller supplies the toast; its duration and view are replaced before it is shown.
     */
    public static void showCustomToast(Toast toast, int duration, View view) {
        toast.setDuration(duration);
        toast.setView(view);
        toast.show();
    }

    /** A plain toast on the SDK's current activity, or its app context. */
    public static void showSdkToast(SdkCore sdk, String message, int duration) {
        // The activity is preferred; with neither, nothing is shown.
        Context context = sdk.getActivity() != null ? sdk.getActivity() : sdk.getContext();
        if (context != null) {
            Toast.makeText(context, message, duration).show();
        }
    }
}
