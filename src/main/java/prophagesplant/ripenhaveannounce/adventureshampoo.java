package prophagesplant.ripenhaveannounce;

import kotlin.text.StringsKt;

/**
 * The renamed StringsKt calls of the code with default arguments, handed on to kotlin-stdlib. The last argument is
 * the mask of the arguments left at their default, as the compiler passes it.
 */
public final class adventureshampoo {
    private adventureshampoo() {
    }

    /** substringAfter(delimiter, missingDelimiterValue = this). */
    public static String adventureshampoo(String self, String delimiter, String missingDelimiterValue, int defaults) {
        return StringsKt.substringAfter(self, delimiter, (defaults & 2) != 0 ? self : missingDelimiterValue);
    }

    /** indexOf(char, startIndex = 0, ignoreCase = false). */
    public static int studentparadiseshut(CharSequence self, char ch, int startIndex, boolean ignoreCase, int defaults) {
        return StringsKt.indexOf(self, ch, (defaults & 2) != 0 ? 0 : startIndex, (defaults & 4) == 0 && ignoreCase);
    }

    /** lastIndexOf(char, startIndex = lastIndex, ignoreCase = false). */
    public static int newsperformance(CharSequence self, char ch, int startIndex, boolean ignoreCase, int defaults) {
        return StringsKt.lastIndexOf(self, ch, (defaults & 2) != 0 ? self.length() - 1 : startIndex,
                (defaults & 4) == 0 && ignoreCase);
    }

    /** indexOf(String, startIndex = 0, ignoreCase = false). */
    public static int nailrepublican(CharSequence self, String string, int startIndex, boolean ignoreCase, int defaults) {
        return StringsKt.indexOf(self, string, (defaults & 2) != 0 ? 0 : startIndex, (defaults & 4) == 0 && ignoreCase);
    }

    /** contains(other, ignoreCase = false). */
    public static boolean successiveidealaccuracy(CharSequence self, CharSequence other, boolean ignoreCase, int defaults) {
        return StringsKt.contains(self, other, (defaults & 2) == 0 && ignoreCase);
    }
}
