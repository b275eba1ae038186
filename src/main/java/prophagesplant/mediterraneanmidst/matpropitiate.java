package prophagesplant.mediterraneanmidst;

import java.util.Collections;
import java.util.List;

/** The renamed EmptyList of the code. */
public final class matpropitiate {
    public static final List INSTANCE = Collections.emptyList();

    private matpropitiate() {
    }
}
