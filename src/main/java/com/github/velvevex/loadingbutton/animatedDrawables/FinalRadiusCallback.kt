/*
 * Returns the distance from the center to a corner; for example, bounds of 300 by 400 give
 * sqrt(150² + 200²) = 250.
 */
package com.github.velvevex.loadingbutton.animatedDrawables

import kotlin.math.pow
import kotlin.math.sqrt
import callback.VoidCallback

internal class FinalRadiusCallback(
    private val drawable: CircularRevealAnimatedDrawable
) : VoidCallback<Float> {
    override fun invoke(): Float =
        sqrt(drawable.getCenterWidth().pow(2) + drawable.getCenterHeight().pow(2))
}
