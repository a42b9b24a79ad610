/*
 * Half the bounds width, divided as Float so odd sizes keep the fraction: 201 gives 100.5.
 */
package com.github.velvevex.loadingbutton.animatedDrawables

import callback.VoidCallback

internal class CenterWidthCallback(
    private val drawable: CircularRevealAnimatedDrawable
) : VoidCallback<Float> {
    override fun invoke(): Float =
        drawable.bounds.width() / 2.toFloat()
}
