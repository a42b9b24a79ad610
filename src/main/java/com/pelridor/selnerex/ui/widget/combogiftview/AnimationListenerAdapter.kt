/*
 * Implements both the Animator and view Animation listener interfaces with empty bodies, so a
 * subclass overrides only the callbacks it needs; onAnimationEnd(Animator) is not implemented
 * here, so every concrete subclass must supply it.
 */
package com.pelridor.selnerex.ui.widget.combogiftview

import android.animation.Animator
import android.view.animation.Animation

/**
 * Def: 动画监听器的快速适配器
 */
abstract class AnimationListenerAdapter : Animator.AnimatorListener,
    Animation.AnimationListener {
    override fun onAnimationEnd(animation: Animation) {
    }

    override fun onAnimationRepeat(animation: Animation) {
    }

    override fun onAnimationStart(animation: Animation) {
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }

    override fun onAnimationStart(animation: Animator, isReverse: Boolean) {
    }

    override fun onAnimationStart(animation: Animator) {
    }
}
