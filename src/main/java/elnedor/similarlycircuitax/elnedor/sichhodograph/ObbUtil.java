/*
 * Decides whether a marker file exists: the ".done" file for obbFileName inside destPath. Both
 * fields are public and must be set by the caller before isObbDone is called.
 */
package elnedor.similarlycircuitax.elnedor.sichhodograph;

import android.annotation.SuppressLint;
import android.app.Activity;

import java.io.File;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.Nullable;

@Metadata
public final class ObbUtil {
    @Nullable
    public Activity activity;
    @Nullable
    public String destPath;
    public String obbFileName;
    @Nullable
    @SuppressLint({"StaticFieldLeak"})
    public static ObbUtil instance;

    /**
     * A null destPath returns false without reading obbFileName. When destPath is set, a null
     * obbFileName throws instead of returning. The marker path is assembled from destPath, a '/',
     * obbFileName and ".done".
     */
    public final boolean isObbDone() {
        AppLog.d("ObbUtil", Intrinsics.stringPlus("mDestPath: ", this.destPath));
        boolean exists;
        if (this.destPath != null) {
            String obbFileName = this.obbFileName;
            if (obbFileName == null) {
                Intrinsics.throwUninitializedPropertyAccessException("obbFileName");
                throw null;
            }
            exists = (new File(elnedor.fogseatcinema.elnedor.elnedor.StaticHelpers.appendToString(new StringBuilder().append(this.destPath).append('/'), obbFileName, ".done"))).exists();
        } else {
            exists = false;
        }

        return exists;
    }
}
