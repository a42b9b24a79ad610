/*
 * Plain JVM tests, with no Robolectric, of StringUtils3's count formats and MoneyFormatter's
 * two-decimal balance. Each case pins a threshold or a rounding rule with concrete numbers.
 */
package com.pelridor.xchat_framework.util.util

import com.pelridor.selnerex.utils.MoneyFormatter
import org.junit.Assert.assertEquals
import org.junit.Test

/** The counts the ranking lists show (room hour ranking, active-room coins, room game contributors) and the wallet's coin balance. */
class CountFormatTest {

    @Test
    fun countsShortenToThousandsAndMillionsWithOneDecimal() {
        // Below a thousand the fraction is dropped rather than rounded: 999.9 gives "999".
        assertEquals("999", StringUtils3.formatCount(999.9))
        assertEquals("1.5k", StringUtils3.formatCount(1500.0))
        assertEquals("12.3k", StringUtils3.formatCount(12_345.0))
        // One decimal with halves rounded up: 1,250,000 gives "1.3m" and 12,345 gives "12.3k".
        assertEquals("1.3m", StringUtils3.formatCount(1_250_000.0))
        // A null number shows as "0".
        assertEquals("0", StringUtils3.numToString(null))
    }

    @Test
    fun coinAmountsFromTheServersDecimalText() {
        // Below a thousand the text is rounded to a whole number, so "499.5" becomes "500".
        assertEquals("500", StringUtils3.formatBigNumber("499.5"))
        // Thousands are rounded and grouped with a comma; millions start only at ten million, so
        // 9,999,000 is still "9,999k".
        assertEquals("1,235k", StringUtils3.formatBigNumber("1234567"))
        assertEquals("25m", StringUtils3.formatBigNumber("25000000"))
        assertEquals("9,999k", StringUtils3.formatBigNumber("9999000"))
        assertEquals("10m", StringUtils3.formatBigNumber("10000000"))
    }

    @Test
    fun roomGameGoldKeepsTwoDecimalsFromTenThousand() {
        // Plain up to 9,999; from there on thousands with two decimals, so 123,456 gives
        // "123.46k".
        assertEquals("9999", StringUtils3.formatLongCount(9_999))
        assertEquals("15.00k", StringUtils3.formatLongCount(15_000))
        assertEquals("123.46k", StringUtils3.formatLongCount(123_456))
    }

    @Test
    fun theWalletBalanceShowsTwoDecimalsRoundedHalfUp() {
        assertEquals("0.00", MoneyFormatter.formatTwoDecimals(0.0))
        assertEquals("1234.50", MoneyFormatter.formatTwoDecimals(1234.5))
        // Halves round up: 4.995 gives "5.00" and 0.005 gives "0.01".
        assertEquals("5.00", MoneyFormatter.formatTwoDecimals(4.995))
        assertEquals("0.01", MoneyFormatter.formatTwoDecimals(0.005))
    }
}
