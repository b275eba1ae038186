package elnedor.fogseatcinema.elnedor.elnedor;


import elnedor.similarlycircuitax.elnedor.sichhodograph.AppLog;

/**
 * Small shared helpers the code calls statically: string building, error logging, process exit.
 */
public final class StaticHelpers {
    private StaticHelpers() {
    }

    public static StringBuilder builderOf(String a, String b) {
        return new StringBuilder().append(a).append(b);
    }

    public static String concat(String a, String b) {
        return a + b;
    }

    public static String concat(String a, String b, String c) {
        return a + b + c;
    }

    public static String appendToString(StringBuilder builder, String a, String b) {
        return builder.append(a).append(b).toString();
    }

    public static void appendAll(StringBuilder builder, String a, String b, String c, String d) {
        builder.append(a).append(b).append(c).append(d);
    }

    /** Logs an error: the message followed by the exception's message, under the tag. */
    public static void logError(Throwable e, String message, String tag) {
        // No separator is added: "load failed: " and "timeout" give "load failed: timeout"; a null
        // exception message prints "null".
        AppLog.e(tag, message + e.getMessage());
    }

    /** Ends the process with the status; the returned exception is thrown by callers if exit returns. */
    public static RuntimeException exitProcess(int status, String message) {
        // Returning an exception lets a caller write throw exitProcess(...), ending the path for
        // the compiler.
        System.exit(status);
        return new RuntimeException(message);
    }
}
