package elnedor.similarlycircuitax.elnedor.sichhodograph;

/** Log levels of AppLog (the log helper), ordered as android.util.Log's priorities. */
public enum LogLevel {
    /**
     * 2, 3 and 6 equal Log.VERBOSE, Log.DEBUG and Log.ERROR.
     */
    VERBOSE(2),
    DEBUG(3),
    ERROR(6);

    private final int level;

    LogLevel(int level) {
        this.level = level;
    }

    public int getLevel() {
        return level;
    }
}
