/*
 * Animation listener that hides the first status row of a SwitchEffectsStatusView, setting it GONE
 * when the animation ends so it takes no layout space.
 */
package com.pelridor.selnerex.ui.reusable.view

import android.view.View
import android.view.animation.Animation

class SwitchEffectsFirstHideListener(private val view: SwitchEffectsStatusView) :
    Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation?) {

    }

    override fun onAnimationEnd(animation: Animation?) {
        SwitchEffectsStatusView.bindingOf(view).statusRowOne.visibility = View.GONE
    }

    override fun onAnimationRepeat(animation: Animation?) {

    }
}
