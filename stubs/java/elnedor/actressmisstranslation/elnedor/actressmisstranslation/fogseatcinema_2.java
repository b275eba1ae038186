/*
 * Stand-in for the floating-window library the SDK's float icon uses (obfuscated names as called): its side
 * pattern. Not the real library: a small replacement that places float views inside the activity.
 */
package elnedor.actressmisstranslation.elnedor.actressmisstranslation;

/** Side pattern: where a float settles after a drag. */
public enum fogseatcinema_2 {
    DEFAULT,
    /** Snaps to the nearer left or right edge. */
    RESULT_HORIZONTAL
}
