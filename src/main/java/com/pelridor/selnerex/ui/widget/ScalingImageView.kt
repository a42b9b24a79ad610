package com.pelridor.selnerex.ui.widget

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * An image that can pulse (grow and shrink around its centre) to draw attention.
 */
class ScalingImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private var scalingAnimator: ObjectAnimator? = null

    /**
     * With [animate] the image pulses until [stopScaling] or until it leaves the window;
     * without it the image just returns to its normal size.
     */
    fun startScaling(animate: Boolean = true) {
        stopScaling()
        if (!animate) return
        scalingAnimator = ObjectAnimator.ofPropertyValuesHolder(
            this,
            PropertyValuesHolder.ofFloat(SCALE_X, 1f, MAX_SCALE, 1f),
            PropertyValuesHolder.ofFloat(SCALE_Y, 1f, MAX_SCALE, 1f)
        ).apply {
            duration = DURATION
            repeatCount = ValueAnimator.INFINITE
            start()
        }
    }

    fun stopScaling() {
        scalingAnimator?.cancel()
        scalingAnimator = null
        scaleX = 1f
        scaleY = 1f
    }

    override fun onDetachedFromWindow() {
        stopScaling()
        super.onDetachedFromWindow()
    }

    companion object {
        private const val MAX_SCALE = 1.15f
        private const val DURATION = 1000L
    }
}
