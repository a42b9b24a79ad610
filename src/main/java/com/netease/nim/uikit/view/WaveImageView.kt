/*
 * A GIF view that holds the wave drawable only while attached to a window. Detaching sets resource
 * 0, which clears the image so it is not kept while off screen.
 */
package com.netease.nim.uikit.view

import android.content.Context
import android.util.AttributeSet

import com.netease.nim.uikit.R

import pl.droidsonroids.gif.GifImageView

/**
 * description：仅在附加到窗口期间加载波形动画，分离时释放图片
 */
class WaveImageView : GifImageView {
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr,
    )

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?) : super(context)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The drawable is set again on every attach, so a view that is re-attached shows the wave
        // again.
        setImageResource(R.drawable.ic_wave)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        setImageResource(0)
    }
}
