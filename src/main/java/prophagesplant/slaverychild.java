package prophagesplant;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/** The renamed LazyKt of the code: lazy(initializer), handed on to kotlin-stdlib. */
public final class slaverychild {
    private slaverychild() {
    }

    public static <T> similarlycircuitax<T> elnedor(Function0<? extends T> initializer) {
        Lazy<T> lazy = LazyKt.lazy(initializer);
        return new similarlycircuitax<T>() {
            @Override
            public T getValue() {
                return lazy.getValue();
            }

            @Override
            public boolean isInitialized() {
                return lazy.isInitialized();
            }
        };
    }
}
