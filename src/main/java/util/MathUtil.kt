package util

import conversion.IntConversion

object MathUtil {

    fun max(a: Int, b: Int): Int {
        return if (a > b) a else b
    }

    /**
     * NaN becomes 0 here; infinities are passed on to IntConversion unchanged.
     */
    fun safeInt(d: Double): Int {
        if (d.isNaN()) {
            return 0
        }
        return IntConversion.fromDouble(d)
    }

    fun safeIntFromFloat(f: Float): Int {
        if (f.isNaN()) {
            return 0
        }
        return IntConversion.fromFloat(f)
    }
}
