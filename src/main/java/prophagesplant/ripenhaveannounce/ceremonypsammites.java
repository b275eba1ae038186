package prophagesplant.ripenhaveannounce;

import kotlin.text.StringsKt;

/** The renamed JVM StringsKt calls of the code with default arguments (last argument: the defaults mask), handed on to kotlin-stdlib. */
public final class ceremonypsammites {
    private ceremonypsammites() {
    }

    /** replace(oldValue, newValue, ignoreCase = false). */
    public static String similarlycircuitax(String self, String oldValue, String newValue, boolean ignoreCase, int defaults) {
        return StringsKt.replace(self, oldValue, newValue, (defaults & 4) == 0 && ignoreCase);
    }

    /** endsWith(suffix, ignoreCase = false). */
    public static boolean prophagesplant(String self, String suffix, boolean ignoreCase, int defaults) {
        return StringsKt.endsWith(self, suffix, (defaults & 2) == 0 && ignoreCase);
    }

    /** startsWith(prefix, ignoreCase = false). */
    public static boolean slaverychild(String self, String prefix, boolean ignoreCase, int defaults) {
        return StringsKt.startsWith(self, prefix, (defaults & 2) == 0 && ignoreCase);
    }
}
