package com.pelridor.selnerex.utils

import org.junit.Assert.assertEquals
import org.junit.Test

/** The voice-group screen's guard against double taps: one tap a second for each button. */
class ClickThrottlerTest {

    @Test
    fun aSecondTapWithinTheIntervalIsDroppedAndOtherButtonsAreNotHeldUp() {
        val throttler = ClickThrottler()
        assertEquals(false, throttler.isThrottled(101))
        assertEquals(true, throttler.isThrottled(101))
        assertEquals(false, throttler.isThrottled(102))
    }

    @Test
    fun theIntervalCountsFromTheLastTapLetThrough() {
        val throttler = ClickThrottler()
        assertEquals(false, throttler.isThrottledWithInterval("send", 400))
        Thread.sleep(100)
        assertEquals(true, throttler.isThrottledWithInterval("send", 400))
        Thread.sleep(400)
        assertEquals(false, throttler.isThrottledWithInterval("send", 400))
        assertEquals(true, throttler.isThrottledWithInterval("send", 400))
    }
}
