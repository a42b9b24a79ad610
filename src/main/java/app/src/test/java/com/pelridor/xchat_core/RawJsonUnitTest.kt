/*
 * Builds and prints a compact start-to-end time label from two millisecond timestamps, and prints
 * one zero-padded number; neither test asserts anything, so results are checked by reading the
 * output.
 */
package com.pelridor.xchat_core

import com.pelridor.xchat_framework.util.util.DateUtils
import java.util.Calendar
import org.junit.Test

class RawJsonUnitTest {

    @Test
    fun testCountActivity() {
        val startDate = DateUtils.format(1630394100000, "MM/dd HH:mm")
        println("startDate: $startDate")

        val startCalendar = Calendar.getInstance()
        startCalendar.timeInMillis = 1630394100000
        val endCalendar = Calendar.getInstance()

        // The end instant is 86,400,000 ms, that is 24 hours, after the start.
        endCalendar.timeInMillis = 1630480500000

        val startTime = startCalendar.time

        // Each end-date part is printed only when it differs from the start's, so a same-year,
        // same-month end omits year and month.
        val year = if (startCalendar[Calendar.YEAR] == endCalendar[Calendar.YEAR]) ""
        else "${endCalendar[Calendar.YEAR]}/"
        val month = if (startCalendar[Calendar.MONTH] == endCalendar[Calendar.MONTH]) ""
        else "${endCalendar[Calendar.MONTH] + 1}/"
        val day = if (startCalendar[Calendar.DAY_OF_MONTH] == endCalendar[Calendar.DAY_OF_MONTH]) ""
        else "${endCalendar[Calendar.DAY_OF_MONTH]} "
        val hour = "${endCalendar[Calendar.HOUR_OF_DAY]}:"
        // Minutes are not zero-padded, so 5 minutes prints as "5 ".
        val second = "${endCalendar[Calendar.MINUTE]} "

        val endTime = year + month + day + hour + second

        println("$startDate-$endTime")
    }

    @Test
    fun testFormat2Bit(){
        // Pads to two digits, printing "01".
        println(String.format("%02d", 1))
    }
}
