/*
 * Drives the combo countdown: every 100 ms it rewrites the hit icon's seconds text, and after 5000
 * ms it dismisses the float view and notifies the delegate, if one is set.
 */
package com.pelridor.selnerex.ui.widget.combohitfloatview

import android.os.CountDownTimer
import app.gift.GiftComboDelegate

class HitCountDownTimer(
    private val floatView: LuckyGiftComboHitFloatView,
    private val delegate: GiftComboDelegate?
) : CountDownTimer(5000L, 100L) {
    private var finished = false
    override fun onFinish() {
        finished = true
        floatView.dismiss()
        delegate?.onCountdownFinish()
    }

    override fun onTick(millisUntilFinished: Long) {
        // The value counts whole seconds: 3200 ms left shows "3s".
        floatView.hitIconView.countDownTickTextView.text = "${millisUntilFinished / 1000}s"
    }
}
