package prophagesplant.ripenhaveannounce;

import java.nio.charset.Charset;

/** The renamed Charsets of the code. */
public final class prophagesplant_2 {
    public static final Charset elnedor = kotlin.text.Charsets.UTF_8;

    private prophagesplant_2() {
    }
}
