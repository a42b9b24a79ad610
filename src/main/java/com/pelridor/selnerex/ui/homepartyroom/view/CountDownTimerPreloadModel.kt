/*
 * Holds a countdown's total milliseconds and tick interval, one second by default.
 */
package com.pelridor.selnerex.ui.homepartyroom.view

import androidx.annotation.Keep

@Keep
data class CountDownTimerPreloadModel(
    var totalMills: Long = 0,
    val countDownInterval: Long = 1000
)
