package base.common.util.ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.torrora.android.sdk.SdkCore;

import java.util.regex.Pattern;

/** The SDK's small UI helpers: the input rules' regex check and its toasts. */
public final class CommonUtils {
    private CommonUtils() {
    }

    public static boolean matchesRegex(String regex, String text) {
        // A null text never matches. The pattern is compiled on every call and must match the
        // whole text, not just a part of it.
        return text != null && Pattern.compile(regex).matcher(text).matches();
    }

    /** Shows a toast whose look is the given view (the SDK's centred toast). */
    public static void showToast(Toast toast, int duration, View view) {
        toast.setDuration(duration);
        toast.setView(view);
        toast.show();
    }

    /** A plain toast on the SDK's app context, when no activity is at hand. */
    public static void showAppToast(SdkCore sdk, String text, int duration) {
        // Before any activity has given SdkCore its app context, nothing is shown.
        Context context = sdk.getContext();
        if (context != null) {
            Toast.makeText(context, text, duration).show();
        }
    }

    /** A plain toast in the given activity. */
    public static void showToastInActivity(SdkCore sdk, Activity activity, String message, int duration) {
        Toast.makeText(activity, message, duration).show();
    }
}
