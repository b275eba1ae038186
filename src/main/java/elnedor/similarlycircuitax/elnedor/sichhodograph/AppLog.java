/*
 * Gates logcat output by level. Each of e, v and d writes through the matching android.util.Log
 * call only when the fixed logLevel's number is at least the number of that call's own level. The
 * class keeps no instance state, since INSTANCE stays null, so every call goes through the static
 * methods.
 */
package elnedor.similarlycircuitax.elnedor.sichhodograph;

import android.util.Log;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata
public final class AppLog {
    @Nullable
    public static final AppLog INSTANCE = null;
    @NotNull
    public static final LogLevel logLevel;

    static {

        // Set once at class load. Whether v and d print depends on the numbers LogLevel gives to
        // ERROR, VERBOSE and DEBUG.
        logLevel = LogLevel.ERROR;
    }

    public static final void e(@NotNull String TAG, @NotNull String msg) {
        Intrinsics.checkNotNullParameter(TAG, "TAG");
        Intrinsics.checkNotNullParameter(msg, "msg");
        if (logLevel.getLevel() >= LogLevel.ERROR.getLevel()) {
            Log.e(TAG, msg);
        }

    }

    public static final void v(@NotNull String TAG, @NotNull String msg) {
        Intrinsics.checkNotNullParameter(TAG, "TAG");
        Intrinsics.checkNotNullParameter(msg, "msg");
        if (logLevel.getLevel() >= LogLevel.VERBOSE.getLevel()) {
            Log.v(TAG, msg);
        }

    }

    public static final void d(@NotNull String TAG, @NotNull String msg) {
        Intrinsics.checkNotNullParameter(TAG, "TAG");
        Intrinsics.checkNotNullParameter(msg, "msg");
        if (logLevel.getLevel() >= LogLevel.DEBUG.getLevel()) {
            Log.d(TAG, msg);
        }

    }
}
