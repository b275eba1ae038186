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
    public Activity fogseatcinema;
    @Nullable
    public String elnedor_4;
    public String prophagesplant_4;
    @Nullable
    @SuppressLint({"StaticFieldLeak"})
    public static ObbUtil hyperphagiaspartneryourself;

    /**
     * Returns false while destPath is null; once it is set, obbFileName must also be set or an
     * exception is thrown.
     */
    public final boolean elnedor() {
        AppLog.elnedor("ObbUtil", Intrinsics.stringPlus("mDestPath: ", this.elnedor_4));
        boolean exists;
        if (this.elnedor_4 != null) {
            String obbFileName = this.prophagesplant_4;
            if (obbFileName == null) {
                Intrinsics.throwUninitializedPropertyAccessException("obbFileName");
                throw null;
            }
            // Checks for "<destPath>/<obbFileName>.done", for example "/data/x/main.obb.done".
            exists = (new File(elnedor.fogseatcinema.elnedor.elnedor.StaticHelpers.slaverychild(new StringBuilder().append((String)this.elnedor_4).append('/'), obbFileName, ".done"))).exists();
        } else {
            exists = false;
        }

        return exists;
    }
}
