/*
 * Throttles taps on a View by storing its last accepted click time and its interval in view tags,
 * so each view carries its own state and no outside map is needed. clickWithTrigger stores the
 * interval and installs a listener that runs the block only when shouldTriggerClick accepts the
 * tap.
 */
package com.pelridor.selnerex.utils

import android.view.View

// View tag keys: 1123460103 holds the last click time, 1123461123 the click interval
private val <T : View> T.lastClickTime: Long
    get() = (getTag(1123460103) as Long?) ?: -601L
private val <T : View> T.clickInterval: Long
    get() = (getTag(1123461123) as Long?) ?: 600L

private fun <T : View> T.setLastClickTime(time: Long) = setTag(1123460103, time)
private fun <T : View> T.setClickInterval(interval: Long) = setTag(1123461123, interval)

/**
 * With the defaults (last time -601, interval 600), the first tap always passes. A second tap 300
 * ms later fails the check 300 >= 600 and is dropped, and a dropped tap does not move the window.
 */
private fun <T : View> T.shouldTriggerClick(): Boolean {
    val now = System.currentTimeMillis()
    return if (now - lastClickTime >= clickInterval) {
        setLastClickTime(now)
        true
    } else {
        false
    }
}

fun <T> T.clickWithTrigger(
    interval: Long = 600L,
    block: (T) -> Unit
) where T : View {
    // Calling this again replaces both the listener and the interval but keeps the stored last
    // click time.
    setClickInterval(interval)
    setOnClickListener {
        if (shouldTriggerClick()) {
            block(it as T)
        }
    }
}
