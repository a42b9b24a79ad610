/*
 * An Android CountDownTimer that forwards its ticks and finish to a delegate held through
 * WeakRefDelegateFactory; while delegate is null, the callbacks are dropped.
 */
package com.pelridor.selnerex.ui.homepartyroom.view

import android.os.CountDownTimer
import com.pelridor.xchat_framework.util.WeakRefDelegateFactory

open class BirthdayCountDownTimer(private var preloadModel: CountDownTimerPreloadModel) : CountDownTimer(preloadModel.totalMills, preloadModel.countDownInterval) {
    var delegate: CountDownTimerDelegate? by WeakRefDelegateFactory.create<CountDownTimerDelegate?>()

    override fun onTick(millisUntilFinished: Long) {
        delegate?.onTick(millisUntilFinished)
    }

    override fun onFinish() {
        delegate?.onFinish()
    }
}
