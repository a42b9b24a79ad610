package com.pelridor.selnerex.ui.reusable.view

import android.view.View
import android.view.animation.Animation

class SwitchEffectsSecondShowListener(private val view: SwitchEffectsStatusView) :
    Animation.AnimationListener {

    /**
     * The gift switches are shown as the animation starts, so they are visible while they grow.
     */
    override fun onAnimationStart(animation: Animation?) {
        SwitchEffectsStatusView.bindingOf(view).statusRowTwo.visibility = View.VISIBLE
    }

    override fun onAnimationEnd(animation: Animation?) {

    }

    override fun onAnimationRepeat(animation: Animation?) {

    }
}
