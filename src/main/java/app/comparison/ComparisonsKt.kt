/*
 * Builds comparators that order values by a list of key selectors, with nulls first, and exposes
 * one shared natural-order comparator.
 */
package app.comparison

fun <T> compareBy(vararg selectors: (T) -> Comparable<*>?): Comparator<T> {
    // An empty selector list throws IllegalArgumentException.
    require(selectors.size > 0)
    return Comparator { a, b -> compareWithSelectors(selectors, a, b) }
}

private fun <T> compareWithSelectors(selectors: Array<out (T) -> Comparable<*>?>, a: T, b: T): Int {
    return compareAcrossSelectors(a, b, selectors)
}

// null sorts before any non-null value
fun <T : Comparable<*>> compareNullable(a: T?, b: T?): Int {
    if (a === b) return 0
    if (a == null) return -1
    if (b == null) return 1

    // Unchecked cast: the two keys must accept each other in compareTo, or the call fails at sort
    // time.
    return (a as Comparable<Any?>).compareTo(b)
}

// The first selector that tells the two values apart decides the order
private fun <T> compareAcrossSelectors(a: T, b: T, selectors: Array<out (T) -> Comparable<*>?>): Int {
    for (selector in selectors) {
        val result = compareNullable(selector.invoke(a), selector(b))
        if (result != 0) return result
    }
    // E.g. selectors age then name: ages 30 and 30 give 0, so names "Ann" and "Bob" decide, giving
    // a negative value.
    return 0
}


fun <T : Comparable<T>> naturalOrder(): Comparator<T> = NaturalOrderComparator as Comparator<T>
