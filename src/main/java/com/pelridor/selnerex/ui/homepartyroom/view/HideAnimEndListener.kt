/*
 * When an animation on a LuckyGiftView ends, removes the view from layout, clears its animating
 * flag, then runs hideCallBack only if one is set.
 */
package com.pelridor.selnerex.ui.homepartyroom.view

import android.view.View
import android.view.animation.Animation

class HideAnimEndListener(private val view: LuckyGiftView) : Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation?) {
    }

    override fun onAnimationEnd(animation: Animation?) {
        view.visibility = View.GONE
        view.animating = false
        view.hideCallBack?.invoke()
    }

    override fun onAnimationRepeat(animation: Animation?) {
    }
}
