/*
 * The callback contract that BombCountDownTimer uses to report ticks and completion.
 */
package com.pelridor.selnerex.ui.widget.floatview

interface BombCountDownTimerDelegate {
    fun onTick(millisUntilFinished: Long)
    fun onFinish()
}
