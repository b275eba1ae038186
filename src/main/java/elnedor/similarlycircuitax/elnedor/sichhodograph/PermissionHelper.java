/*
 * Checks Android runtime permissions and, if any are missing, asks the activity to request them;
 * the return value tells the caller whether it can proceed now. A false return means the answer
 * arrives later through the activity's permission-result callback with the same requestCode.
 * PermissionListener is the callback type held in the listener field.
 */
package elnedor.similarlycircuitax.elnedor.sichhodograph;

import android.app.Activity;
import android.os.Build;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata
public final class PermissionHelper {
    public PermissionListener listener;

    @Nullable
    public static PermissionHelper instance;

    /**
     * Returns true for an empty array, and on devices below API 23, where permissions are granted
     * at install time.
     */
    public final boolean checkAndRequest(@NotNull Activity activity, @NotNull String[] permissions, int requestCode) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        if (permissions.length == 0) {
            return true;
        } else {
            if (Build.VERSION.SDK_INT >= 23) {
                List<String> needPermissions = new ArrayList<>();

                for (int i = 0, count = permissions.length; i < count; ++i) {
                    String permissionName = permissions[i];
                    // 0 is PackageManager.PERMISSION_GRANTED; any other value counts as missing.
                    if (ContextCompat.checkSelfPermission(activity, permissionName) != 0) {
                        needPermissions.add(permissionName);
                    }
                }

                if (needPermissions.size() > 0) {
                    // The request covers the full permissions array, not only the missing ones.
                    activity.requestPermissions(permissions, requestCode);
                    return false;
                }
            }

            return true;
        }
    }

    @Metadata
    public interface PermissionListener {
        void onPermissionResult(int requestCode, boolean granted);
        void onEmptyResult();
    }
}
