/*
 * At start makes the LuckyGiftView visible and fully opaque; at end hides it, clears animating and
 * runs hideCallBack when one is set.
 */
package com.pelridor.selnerex.ui.homepartyroom.view

import android.view.View
import android.view.animation.Animation

class ScaleAnimEndListener(private val view: LuckyGiftView) : Animation.AnimationListener {
    override fun onAnimationEnd(animation: Animation?) {
        view.visibility = View.GONE
        view.animating = false
        view.hideCallBack?.invoke()
    }

    override fun onAnimationRepeat(animation: Animation?) {
    }

    override fun onAnimationStart(animation: Animation?) {
        view.visibility = View.VISIBLE
        view.alpha = 1f
    }
}
