/*
 * Gives empty bodies for the callbacks of both Animator.AnimatorListener and view
 * Animation.AnimationListener, so subclasses override only what they need.
 * onAnimationEnd(Animator) has no body here, so every concrete subclass must supply it.
 */
package app.dialog

import android.animation.Animator
import android.view.animation.Animation

abstract class AnimationListenerAdapter : Animator.AnimatorListener,
    Animation.AnimationListener {
    override fun onAnimationRepeat(animation: Animation) {}
    override fun onAnimationRepeat(animation: Animator) {}
    override fun onAnimationStart(animation: Animation) {}
    override fun onAnimationStart(animation: Animator) {}
    override fun onAnimationStart(animation: Animator, isReverse: Boolean) {}

    override fun onAnimationEnd(animation: Animation) {

    }

    override fun onAnimationCancel(animation: Animator) {}
}
