package app.checks

/** Always throws [IllegalArgumentException]. */
fun throwIllegalArgument(message: String) {
    // Returns Unit rather than Nothing, so the compiler treats code after a call as reachable.
    throw IllegalArgumentException(message)
}

/** Always throws [IllegalArgumentException]. */
fun failArgument(message: String): Nothing =
    throw IllegalArgumentException(message)

/** Always throws [IllegalStateException]. */
fun throwIllegalState(message: String) {
    // Same Unit return as throwIllegalArgument.
    throw IllegalStateException(message)
}

/** Always throws [IllegalStateException]. */
fun failState(message: String): Nothing =
    throw IllegalStateException(message)

/** Always throws [IndexOutOfBoundsException]. */
fun failIndex(message: String) {
    throw IndexOutOfBoundsException(message)
}
