package com.pelridor.xchat_framework.util.util

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Calendar

/** The times that screens show: song and lucky-bag clocks, PK timers, ban hours, and "n minutes ago" on voice posts. */
@RunWith(RobolectricTestRunner::class)
class DateTimeUtilsTest {

    @Test
    fun clocksAndTimers() {
        assertEquals("00:00", DateTimeUtils.formatDuration(0))
        assertEquals("01:05", DateTimeUtils.formatDuration(65))
        assertEquals("01:02:05", DateTimeUtils.formatDuration(3725))
        assertEquals("99:59:59", DateTimeUtils.formatDuration(360_000))
        // the PK timer counts minutes past the hour
        assertEquals("62:05", DateTimeUtils.formatMinutesSeconds(3725))
        assertEquals("00:09", DateTimeUtils.formatMinutesSeconds(9))
        // a ban's hours: whole hours, and at least one
        assertEquals("2", DateTimeUtils.formatHours(9_000_000))
        assertEquals("1", DateTimeUtils.formatHours(60_000))
    }

    @Test
    fun howLongAgoAPostWasMade() {
        val context = RuntimeEnvironment.getApplication()
        val now = System.currentTimeMillis()
        assertEquals(context.getString(com.pelridor.xchat_framework.R.string.str_right_now),
            DateTimeUtils.formatRelativeTime(context, now + 60_000, true, false))
        assertEquals(String.format(context.getString(com.pelridor.xchat_framework.R.string.str_minutes_ago_format), 1),
            DateTimeUtils.formatRelativeTime(context, now - 20_000, true, false))
        val twoHoursAgo = DateTimeUtils.formatRelativeTime(context, now - 2 * 3_600_000, true, false)
        assertEquals(String.format(context.getString(com.pelridor.xchat_framework.R.string.str_hours_ago_format), 2), twoHoursAgo)
        // the number itself must reach the screen
        assertEquals(true, twoHoursAgo.contains("2"))

        val longAgo = Calendar.getInstance().apply { timeInMillis = now; add(Calendar.YEAR, -1); set(Calendar.MONTH, Calendar.MARCH); set(Calendar.DAY_OF_MONTH, 7) }
        val date = DateTimeUtils.formatRelativeTime(context, longAgo.timeInMillis, true, false)
        assertEquals(true, date.contains("${longAgo.get(Calendar.YEAR)}") && date.contains("3") && date.contains("7"))
    }
}
