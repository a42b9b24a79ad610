package com.pelridor.selnerex.ui.homepartyroom.view

import android.view.View
import android.view.animation.Animation

class ShowAnimListener(
    private val view: LuckyGiftView,
) : Animation.AnimationListener {
    override fun onAnimationEnd(animation: Animation?) {
        // The view goes GONE between stages and the next stage's listener decides visibility.
        view.animating = false
        view.visibility = View.GONE
        // If hidePending is set while popping in, the scale stage is skipped for the fade-out.
        if (view.hidePending) {
            view.startAnimation(view.hideAnim)
        } else {
            view.startAnimation(view.scaleAnim)
        }
    }

    override fun onAnimationRepeat(animation: Animation?) {
    }

    override fun onAnimationStart(animation: Animation?) {
        view.animating = true
        // showing stays true until the view is hidden again.
        view.showing = true
        view.visibility = View.VISIBLE
        view.alpha = 1f
    }
}
