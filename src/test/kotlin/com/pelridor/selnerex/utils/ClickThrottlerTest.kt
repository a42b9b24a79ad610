package com.pelridor.selnerex.utils

import org.junit.Assert.assertEquals
import org.junit.Test

/** The voice-group screen's guard against double taps: one tap a second for each button. */
class ClickThrottlerTest {

    @Test
    fun aTapWithinASecondOfTheLastOneLetThroughIsDropped() {
        val throttler = ClickThrottler()
        assertEquals(false, throttler.isThrottled(101))
        // another button is not held up
        assertEquals(false, throttler.isThrottled(102))
        Thread.sleep(500)
        assertEquals(true, throttler.isThrottled(101))
        Thread.sleep(600)
        // a second after the tap let through, though not after the dropped one
        assertEquals(false, throttler.isThrottled(101))
    }
}
