/*
 * Rounds a double half-up to two decimals and prints it without an exponent, e.g. 2.345 becomes
 * "2.35" and 1.0 becomes "1.00".
 */
package com.pelridor.selnerex.utils

import java.math.BigDecimal
import java.math.RoundingMode

object MoneyFormatter {

    fun formatTwoDecimals(value: Double): String {
        return BigDecimal.valueOf(value)
            .setScale(2, RoundingMode.HALF_UP)
            .toPlainString()
    }
}
