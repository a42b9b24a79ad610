/*
 * Maps each animation name to an animator class and builds a fresh CompatBase instance through
 * reflection each time it is asked for one.
 */
package com.selnerex.uikit.animateboxer

import animator.CompatBase
import roll.RollInAnimator
import roll.RollOutAnimator
import scale.BounceInAnimator
import scale.ZoomInAnimator
import scale.ZoomOutAnimator

enum class AnimateEnum(private val animatorClazz: Class<*>) {
    RollIn(RollInAnimator::class.java),
    RollOut(RollOutAnimator::class.java),
    ZoomIn(ZoomInAnimator::class.java),
    ZoomOut(ZoomOutAnimator::class.java),
    BounceIn(BounceInAnimator::class.java);

    /**
     * Each read creates a new instance through the class's no-arg constructor. Callers therefore
     * never share animator state.
     */
    val animator: CompatBase
        get() {
            try {
                return animatorClazz.newInstance() as CompatBase
            } catch (e: Exception) {
                throw Error("Can not init animatorClazz instance");
            }
        }
}
