package config

/** Whether a click on the float icon opens the float menu (else the custom icon click listener gets it). */
object FloatMenuConfig {
    /**
     * Exposed to Java as a plain static field; on by default.
     */
    @JvmField
    var menuEnabled = true
}
