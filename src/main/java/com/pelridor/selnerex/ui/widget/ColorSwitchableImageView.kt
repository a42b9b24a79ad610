/*
 * An SVGAImageView that can draw itself in grayscale by applying a zero-saturation color matrix
 * filter. The starting state comes from XML and can be changed later through setColorEnabled. An
 * optional press-scale animation is also available.
 */
package com.pelridor.selnerex.ui.widget

import android.content.Context
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.opensource.svgaplayer.SVGAImageView
import com.pelridor.selnerex.R

/**
 * 作用：可切换颜色的ImageView
 * 使用[setColorEnabled]来设置SVGAImageView是否需要变黑白
 */
class ColorSwitchableImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    SVGAImageView(context, attrs, defStyle) {

    private var grayscaleEnabled = false

    init {
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ColorSwitchableImageView)
            // The first attribute of ColorSwitchableImageView turns grayscale on. Without attrs
            // the view starts in color.
            grayscaleEnabled = typedArray.getBoolean(0, false)
            typedArray.recycle()
        }

        applyColorFilter()
    }

    /**
     * 根据当前的[grayscaleEnabled]变量来设置颜色filter
     */
    private fun applyColorFilter() {
        if (grayscaleEnabled) {
            val colorMatrix = ColorMatrix().apply {
                // Saturation 0 maps each pixel to its luminance, turning the image black and
                // white.
                setSaturation(0f)
            }
            colorFilter = ColorMatrixColorFilter(colorMatrix)
        } else {
            clearColorFilter()
        }
    }

    /**
     * 设置View是否为彩色View
     *
     * @param enabled true - 彩色
     *                false - 黑白色
     */
    fun setColorEnabled(enabled: Boolean) {
        grayscaleEnabled = enabled.not()
        // The enabled state follows the color, so a grayscale view is also disabled.
        isEnabled = enabled
        applyColorFilter()
    }

    /**
     * When enabled, the view shrinks a little while pressed and springs back on release; clicks
     * still go through.
     */
    fun enableClickingAnimation(enabled: Boolean) {
        setOnTouchListener(if (enabled) View.OnTouchListener { v, event ->
            when (event.actionMasked) {
                // Down scales the view to 90% over 100 ms. Up and cancel both restore full size,
                // so a cancelled press does not stay shrunk.
                MotionEvent.ACTION_DOWN -> v.animate().scaleX(0.9f).scaleY(0.9f).setDuration(100).start()
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> v.animate().scaleX(1f).scaleY(1f).setDuration(100).start()
            }
            // Returning false leaves the event to the view's own handling, so clicks still work.
            // Passing false to this method removes any touch listener, including one set
            // elsewhere.
            false
        } else null)
    }
}
