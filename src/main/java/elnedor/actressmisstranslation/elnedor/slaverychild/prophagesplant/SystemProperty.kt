package elnedor.actressmisstranslation.elnedor.slaverychild.prophagesplant

/** The system property of this name (e.g. "ro.miui.ui.version.name"), or null when it cannot be read. */
fun getSystemProperty(name: String): String? = try {
    // SystemProperties is hidden, so reflection; any failure returns null.
    Class.forName("android.os.SystemProperties").getMethod("get", String::class.java).invoke(null, name) as String?
} catch (e: Exception) {
    null
}
