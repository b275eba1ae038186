/*
 * Stand-in for the floating-window library's ROM helper (obfuscated names as called by its DisplayUtils copy):
 * reads an Android system property. Not the real library.
 */
package elnedor.actressmisstranslation.elnedor.slaverychild;

public final class prophagesplant {
    private prophagesplant() {
    }

    /** The system property's value, "" when unknown. */
    public static String elnedor(String name) {
        try {
            Object value = Class.forName("android.os.SystemProperties").getMethod("get", String.class).invoke(null, name);
            return value == null ? "" : value.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
