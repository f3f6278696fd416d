package fragment

/** Thrown when no `when` branch matches. */
class NoMatchException : RuntimeException()
