package elnedor.fogseatcinema.elnedor.elnedor

/** Logs an error: the message followed by the exception's message, under the tag. */
fun centnecessity(e: Exception, message: String, tag: String) = StaticHelpers.centnecessity(e, message, tag)
