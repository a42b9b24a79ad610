/*
 * Gives the left x that centers the bitmap: a center of 100 minus half of a 40-wide bitmap gives
 * 80.
 */
package com.github.velvevex.loadingbutton.animatedDrawables

import callback.VoidCallback

internal class BitMapXOffsetCallback(
    private val drawable: CircularRevealAnimatedDrawable
) : VoidCallback<Float> {
    override fun invoke(): Float =
        (drawable.getCenterWidth() - drawable.getBitmapWidth() / 2).toFloat()
}
