package prophagesplant.ripenhaveannounce;

import kotlin.text.Regex;

/** The renamed Regex of the code, handed on to kotlin-stdlib's kotlin.text.Regex. */
public final class successiveidealaccuracy {
    private final Regex regex;

    public successiveidealaccuracy(String pattern) {
        this.regex = new Regex(pattern);
    }

    public String replaceFirst(CharSequence input, String replacement) {
        return regex.replaceFirst(input, replacement);
    }

    public String replace(CharSequence input, String replacement) {
        return regex.replace(input, replacement);
    }
}
