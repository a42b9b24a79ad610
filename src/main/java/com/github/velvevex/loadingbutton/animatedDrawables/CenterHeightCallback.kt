/*
 * Half the bounds height, divided as Float so odd sizes keep the fraction: 101 gives 50.5.
 */
package com.github.velvevex.loadingbutton.animatedDrawables

import callback.VoidCallback

internal class CenterHeightCallback(
    private val drawable: CircularRevealAnimatedDrawable
) : VoidCallback<Float> {
    override fun invoke(): Float =
        drawable.bounds.height() / 2.toFloat()
}
