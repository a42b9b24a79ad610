/*
 * An Int max, plus Double and Float rounding helpers that turn NaN into 0.
 */
package util

import kotlin.math.roundToInt

object MathUtil {

    fun max(a: Int, b: Int): Int {
        return if (a > b) a else b
    }

    fun safeInt(d: Double): Int {
        // roundToInt throws on NaN, hence the early 0; infinities and out-of-range values clamp to
        // the Int bounds.
        if (d.isNaN()) {
            return 0
        }
        return d.roundToInt()
    }

    fun safeIntFromFloat(f: Float): Int {
        if (f.isNaN()) {
            return 0
        }
        return f.roundToInt()
    }
}
