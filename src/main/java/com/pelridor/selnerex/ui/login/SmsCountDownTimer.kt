package com.pelridor.selnerex.ui.login

import android.os.CountDownTimer
import android.widget.TextView

/**
 * Counts down the wait before another SMS code may be requested, showing the seconds left on the
 * send button ("59s") and putting its text back when the wait ends.
 */
class SmsCountDownTimer(
    private val textView: TextView?,
    millisInFuture: Long,
    countDownInterval: Long
) : CountDownTimer(millisInFuture, countDownInterval) {

    interface CountDownListener {
        fun onCountDownTick(time: String) {}
        fun onFinish()
    }

    private val originalText: CharSequence? = textView?.text
    private var listener: CountDownListener? = null

    fun setCountDownListener(listener: CountDownListener?) {
        this.listener = listener
    }

    override fun onTick(millisUntilFinished: Long) {
        val time = "${(millisUntilFinished + 999) / 1000}s"
        textView?.text = time
        listener?.onCountDownTick(time)
    }

    override fun onFinish() {
        textView?.text = originalText
        listener?.onFinish()
    }
}
