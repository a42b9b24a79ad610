package callback

/**
 * Takes two values, e.g. a list item and its position.
 */
fun interface BinaryCallback<A, B> {
    fun invoke(first: A, second: B)
}
