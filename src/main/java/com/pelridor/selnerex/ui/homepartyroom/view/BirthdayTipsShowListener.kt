/*
 * Animator listener that fills in and reveals the birthday tips view as soon as the show animation
 * starts.
 */
package com.pelridor.selnerex.ui.homepartyroom.view

import android.animation.Animator
import android.view.View

class BirthdayTipsShowListener(private val view: UserBirthdayTipsView) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        view.showBirthdayText()
        view.visibility = View.VISIBLE
        // The timer runs 10000 ms with 1000 ms ticks; the view is both its delegate and the holder
        // of the timer reference.
        val timer = BirthdayCountDownTimer(CountDownTimerPreloadModel(10000L, 1000L))
        timer.delegate = view
        timer.start()
        view.countDownTimer = timer
    }

    override fun onAnimationEnd(animation: Animator) {
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}
