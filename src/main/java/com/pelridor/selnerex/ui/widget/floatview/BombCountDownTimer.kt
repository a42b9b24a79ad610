/*
 * A CountDownTimer that runs for totalSeconds × 1000 ms, ticks every 1100 ms and passes each tick
 * and the finish to an optional delegate. When no delegate is set, the callbacks do nothing.
 */
package com.pelridor.selnerex.ui.widget.floatview

import android.os.CountDownTimer
import com.pelridor.selnerex.utils.createEmptyWeakDelegate

class BombCountDownTimer(private var totalSeconds: Long) : CountDownTimer(totalSeconds * 1000, 1100) {
    /**
     * The property is backed by createEmptyWeakDelegate and starts empty.
     */
    var delegate: BombCountDownTimerDelegate? by createEmptyWeakDelegate()

    override fun onFinish() {
        delegate?.onFinish()
    }

    override fun onTick(millisUntilFinished: Long) {
        delegate?.onTick(millisUntilFinished)
    }
}
