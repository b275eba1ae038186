/*
 * Reads one string setting from a named SharedPreferences file, acting as a read-only Kotlin
 * property delegate. The preferences file is opened lazily on the first getValue call, not in the
 * constructor.
 */
package elnedor.similarlycircuitax.elnedor.sichhodograph;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

@Metadata
public final class StringPreference {
    public final Context context;
    public final String name;
    public final Object extra;

    public final String prefName;
    public final Lazy sharedPrefs;

    public StringPreference(Context context, @NotNull String name, Object extra) {
        // Passes mask 8, so the pref argument is replaced by "sp_game" in any case.
        this(context, name, extra, "sp_game", 8);
    }

    public StringPreference(Context context, @NotNull String name, Object extra, @NotNull String pref, int mask) {
        // bit 3 of the mask marks pref as omitted
        if ((mask & 8) != 0) {
            pref = "sp_game";
        }
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(pref, "pref");
        this.context = context;
        this.name = name;
        this.extra = extra;
        this.prefName = pref;
        Lazy prefsLazy = LazyKt.lazy((Function0) (new Function0() {
            @NotNull
            public SharedPreferences invoke() {
                // Mode 0 is Context.MODE_PRIVATE. This lambda runs only once, on first use, and
                // later reads reuse the same SharedPreferences.
                return context.getSharedPreferences(prefName, 0);
            }
        }));
        this.sharedPrefs = prefsLazy;
    }

    /** Property delegate: the saved text under `name` in the prefs, else `extra`. */
    public String getValue(Object thisRef, kotlin.reflect.KProperty<?> property) {
        // extra is cast to String before the lookup, so a non-String extra throws
        // ClassCastException, and a null extra yields null when the key is missing.
        return ((SharedPreferences) sharedPrefs.getValue()).getString(name, (String) extra);
    }
}
