package app.util.compat

/**
 * Calculates the mathematical modulus x mod y.
 * The symbol % represents the remainder operator
 * so x % y yields the remainder of x/y.
 * The modulus x mod y for y > 0 is always non-negative.
 */
private inline fun modInt(x: Int, y: Int): Int {
    val r = x % y
    // r is negative only when x is, and adding y moves it into 0 until y. Example: -7 % 3 is -1,
    // which gives 2.
    return if (r >= 0) r else r + y
}

/**
 * Calculates the mathematical modulus x mod y.
 * The symbol % represents the remainder operator
 * so x % y yields the remainder of x/y.
 * The modulus x mod y for y > 0 is always non-negative.
 */
private inline fun modLong(x: Long, y: Long): Long {
    val r = x % y
    return if (r >= 0) r else r + y
}

// (a - b) mod c
private inline fun differenceModInt(a: Int, b: Int, c: Int): Int {
    // Each operand is reduced into 0 until c first, so the subtraction stays within -c to c and
    // cannot overflow.
    return modInt(modInt(a, c) - modInt(b, c), c)
}
// (a - b) mod c
private inline fun differenceModLong(a: Long, b: Long, c: Long): Long {
    return modLong(modLong(a, c) - modLong(b, c), c)
}

/**
 * Calculates the final element of a ranged progression with the given start and end points with the given step.
 * @param start first element of the progression
 * @param endInclusive ending bound for the progression
 * @param step increment, or difference of successive elements in the progression
 * @return the final element of the progression
 */
public fun progressionLastInt(
    start: Int,
    endInclusive: Int,
    step: Int
): Int {
    // A zero step throws. If start is not below the end, the end is returned unchanged.
    return  when {
        // The last element is end - (end - start) mod step. Example: start 1, end 10, step 4 gives
        // 9 (1, 5, 9).
        step > 0 -> when {
            start >= endInclusive -> endInclusive
            else -> { endInclusive - differenceModInt(
                endInclusive,
                start,
                step).toInt() }
        }
        // This mirrors the rising case. Example: start 10, end 1, step -4 gives 1 + (10 - 1) mod 4
        // = 2 (10, 6, 2).
        step < 0 -> when {
            start <= endInclusive -> endInclusive
            else -> { endInclusive + differenceModInt(
                start,
                endInclusive,
                -step).toInt() }
        }
        else -> throw kotlin.IllegalArgumentException("Step is zero.")
    }
}

/**
 * Calculates the final element of a ranged progression with the given start and end points with the given step.
 * @param start first element of the progression
 * @param endInclusive ending bound for the progression
 * @param step increment, or difference of successive elements in the progression
 * @return the final element of the progression
 */
public fun progressionLastLong(
    start: Long,
    endInclusive: Long,
    step: Long
): Long {
    // Same rules as progressionLastInt, computed in Long.
    return when {
        step > 0 -> when {
            start >= endInclusive -> endInclusive
            else -> { endInclusive - differenceModLong(
                endInclusive,
                start,
                step) }
        }
        step < 0 -> when {
            start <= endInclusive -> endInclusive
            else -> { endInclusive + differenceModLong(
                start,
                endInclusive,
                -step) }
        }
        else -> throw kotlin.IllegalArgumentException("Step is zero.")
    }
}
