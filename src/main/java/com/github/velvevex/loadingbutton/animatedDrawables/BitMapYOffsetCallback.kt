/*
 * Gives the top y that centers the bitmap: a center of 60 minus half of a 30-high bitmap gives 45.
 */
package com.github.velvevex.loadingbutton.animatedDrawables

import callback.VoidCallback

internal class BitMapYOffsetCallback(
    private val drawable: CircularRevealAnimatedDrawable
) : VoidCallback<Float> {
    override fun invoke(): Float =
        (drawable.getCenterHeight() - drawable.getBitmapHeight() / 2).toFloat()
}
