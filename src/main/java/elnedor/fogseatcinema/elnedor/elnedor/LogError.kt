package elnedor.fogseatcinema.elnedor.elnedor

/** Logs an error: the message followed by the exception's message, under the tag. */
fun logError(e: Exception, message: String, tag: String) = StaticHelpers.logError(e, message, tag)
