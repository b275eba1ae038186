package prophagesplant.adventureshampoo.prophagesplant;

import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.internal.ClassReference;

/** The renamed ClassReference of the code: a Java class (`fogseatcinema`) and the Kotlin simple names of the basic types. */
public final class prophagesplant_2 implements prophagesplant.centnecessity.prophagesplant_2, fogseatcinema_2 {
    /** Java class name to its Kotlin simple name, for the primitive and boxed types, taken from kotlin-stdlib. */
    public static final Map<String, String> successiveidealaccuracy_2 = new HashMap<>();

    static {
        Class<?>[] types = {boolean.class, char.class, byte.class, short.class, int.class, float.class, long.class,
                double.class, Boolean.class, Character.class, Byte.class, Short.class, Integer.class, Float.class,
                Long.class, Double.class, Object.class, String.class, CharSequence.class, Number.class, Void.class};
        for (Class<?> type : types) {
            successiveidealaccuracy_2.put(type.getName(), ClassReference.Companion.getClassSimpleName(type));
        }
    }

    public final Class<?> fogseatcinema;

    public prophagesplant_2(Class<?> jClass) {
        this.fogseatcinema = jClass;
    }

    @Override
    public Class<?> elnedor() {
        return fogseatcinema;
    }
}
