/*
 * Animator listener that hides the birthday tips view by setting it GONE when the animation ends;
 * the other callbacks do nothing, so a cancel leaves visibility as it was.
 */
package com.pelridor.selnerex.ui.homepartyroom.view

import android.animation.Animator
import android.view.View

class BirthdayTipsHideListener(private val view: UserBirthdayTipsView) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        view.visibility = View.GONE
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}
