/*
 * Declares the drawable a circular reveal is drawn on, together with the geometry and animator
 * extension functions that the callback classes in this package call. The center and bitmap sizes
 * feed the offset, radius and scaling callbacks, and the conclusion callback chains the two
 * animator factories into one set.
 */
package com.github.velvevex.loadingbutton.animatedDrawables

import android.animation.Animator
import android.animation.TimeInterpolator
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable

internal class CircularRevealAnimatedDrawable : Drawable(), Animatable {
    override fun draw(canvas: Canvas) {
        TODO()
    }

    override fun setAlpha(alpha: Int) {
        TODO()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        TODO()
    }

    override fun getOpacity(): Int = TODO()

    override fun start() {
        TODO()
    }

    override fun stop() {
        TODO()
    }

    override fun isRunning(): Boolean = TODO()
}

internal fun CircularRevealAnimatedDrawable.createFadeOutAnimator(): Animator = TODO()

internal fun CircularRevealAnimatedDrawable.createRevealAnimator(
    finalRadius: Float,
    interpolator: TimeInterpolator
): Animator? = TODO()

internal fun CircularRevealAnimatedDrawable.getFinalRadius(): Float = TODO()

internal fun CircularRevealAnimatedDrawable.getCenterHeight(): Float = TODO()

internal fun CircularRevealAnimatedDrawable.getCenterWidth(): Float = TODO()

/**
 * Bitmap sizes are Double; callers fold them into Float offsets or truncate them with toInt for
 * scaling.
 */
internal fun CircularRevealAnimatedDrawable.getBitmapWidth(): Double = TODO()

internal fun CircularRevealAnimatedDrawable.getBitmapHeight(): Double = TODO()
