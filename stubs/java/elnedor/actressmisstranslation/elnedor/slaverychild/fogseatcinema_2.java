/*
 * Stand-in for the floating-window library's permission helper (obfuscated names as the SDK utils call it):
 * opens the system overlay-permission settings of the app. Not the real library.
 */
package elnedor.actressmisstranslation.elnedor.slaverychild;

import android.app.Fragment;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

public final class fogseatcinema_2 {
    private fogseatcinema_2() {
    }

    /** Asks for the overlay permission (request code 199). */
    public static void fogseatcinema(Fragment fragment) {
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + fragment.getActivity().getPackageName()));
        fragment.startActivityForResult(intent, 199);
    }
}
