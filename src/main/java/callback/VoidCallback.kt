package callback

/**
 * Produces a value on demand, taking no arguments.
 */
fun interface VoidCallback<T> {
    fun invoke(): T
}
