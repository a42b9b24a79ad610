/*
 * Builds the closing animation without starting it: a decelerating reveal out to the drawable's
 * final radius, followed by a fade-out.
 */
package com.github.velvevex.loadingbutton.animatedDrawables

import android.animation.AnimatorSet
import android.view.animation.DecelerateInterpolator
import callback.VoidCallback

internal class ConclusionAnimationCallback(
    private val drawable: CircularRevealAnimatedDrawable
) : VoidCallback<AnimatorSet> {
    override fun invoke(): AnimatorSet {
        val revealAnimator =
            drawable.createRevealAnimator(drawable.getFinalRadius(), DecelerateInterpolator())
        val fadeOutAnimator = drawable.createFadeOutAnimator()
        val animation = AnimatorSet()
        // The fade-out starts only after the reveal ends; the caller has to start the returned
        // set.
        animation.playSequentially(revealAnimator, fadeOutAnimator)
        return animation
    }
}
