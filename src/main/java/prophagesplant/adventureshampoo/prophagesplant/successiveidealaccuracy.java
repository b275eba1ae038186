package prophagesplant.adventureshampoo.prophagesplant;

import kotlin.jvm.internal.Intrinsics;

/** The renamed Intrinsics calls of the code, handed on to kotlin-stdlib's kotlin.jvm.internal.Intrinsics. */
public final class successiveidealaccuracy {
    private successiveidealaccuracy() {
    }

    public static void actressmisstranslation(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static void hyperphagiaspartneryourself(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void prophagesplant(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static String separatelater(String self, Object other) {
        return Intrinsics.stringPlus(self, other);
    }

    public static boolean elnedor(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void studentparadiseshut(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
