/*
 * Draws a horizontal progress bar from two rounded image views. One shows a solid background
 * shape, and the other shows the progress image, whose width is set to the filled share of the
 * background width. Radius, color and image come from styled attributes at construction.
 * setProgress stores the value and posts the resize to the next frame, since the width is only
 * measured after layout.
 */
package com.pelridor.selnerex.ui.widget.screwthreadprogressbar

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.RelativeLayout
import com.qualerix.library_utils.log.LogUtil
import com.makeramen.roundedimageview.RoundedImageView
import com.pelridor.selnerex.R
import com.pelridor.xchat_framework.util.ScreenUtil2

class ScrewThreadProgressBar(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    companion object

    /**
     * Divisor for progress; setMax alone does not redraw, so a new max applies only at the next
     * setProgress with a changed value.
     */
    private var maxProgress = 1.0f
    private var roundCornerImageView: RoundedImageView
    private var imageView: RoundedImageView
    private var currentProgress: Float = 0.0f
    private var backgroundColor = Color.parseColor("#d9d9d9")
    private var progressRadius: Int = 0;

    var progressImage: Drawable? = null

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.view_screw_thread_progress_bar, this)
        roundCornerImageView =
            view.findViewById(R.id.view_screw_thread_progress_bar_roundcornerimageview)
        imageView =
            view.findViewById(R.id.view_screw_thread_progress_bar_imageview)

        applyAttributes(context, attrs)
    }

    /**
     * Attributes are read by raw index, which must match the order of the ScrewThreadProgressBar
     * styleable: 3 is the radius, 0 the background color and 1 the image.
     */
    private fun applyAttributes(context: Context, attrs: AttributeSet?) {
        val a =
            context.obtainStyledAttributes(attrs, R.styleable.ScrewThreadProgressBar)
        val defProgressRadius =
            ScreenUtil2.dpToPx(10)
        // The radius is set before the color because setProgressBackgroundColor builds its shape
        // from progressRadius.
        setProgressRadius(
            a.getDimensionPixelSize(
                3,
                defProgressRadius
            )
        )

        setProgressBackgroundColor(
            a.getColor(
                0,
                Color.parseColor("#d9d9d9")
            )
        );

        progressImage = a.getDrawable(1)

        maxProgress = 1.0f

        a.recycle()

        Log.i(
            "ScrewThreadProgressBar",
            "defProgressRadius:$defProgressRadius progressRadius:$progressRadius"
        )

        roundCornerImageView.setImageDrawable(progressImage)
        roundCornerImageView.setCornerRadius(progressRadius.toFloat())

        // currentProgress already starts at 0, so this call returns early and posts no resize.
        setProgress(0f)
    }

    private fun setProgressBackgroundColor(color: Int) {
        backgroundColor = color;
        roundCornerImageView.setCornerRadius(progressRadius.toFloat())
        val shape = GradientDrawable()
        shape.cornerRadius = progressRadius.toFloat()
        shape.setColor(backgroundColor);
        imageView.setImageDrawable(shape);
    }

    private fun setProgressRadius(radius: Int) {
        progressRadius = radius;
        roundCornerImageView.setCornerRadius(progressRadius.toFloat())
    }

    fun getProgress(): Float {
        return currentProgress;
    }

    fun setMax(max: Float) {
        this.maxProgress = max;
    }

    fun setProgress(progress: Float) {
        if (currentProgress == progress)
            return

        currentProgress = progress;
        // Width is only known after layout, so resize on the next frame
        post() {
            // update sizes the fill from currentProgress, so when several posts queue before a
            // frame, each one uses the latest value.
            update(progress)
        }
    }

    private fun update(progress: Float) {
        // measuredWidth is 0 before the first measure pass, and a width of 0 gives a fill of 0.
        val totalWidth = imageView.measuredWidth;
        LogUtil.d(
            "taohui",
            "binding.cellDanceItemScrewThreadProgressBar: $currentProgress, $progress ${getProgress()}, $totalWidth"
        )
        // The cast needs the fill view to sit in a RelativeLayout inside the inflated layout.
        var layoutParams = roundCornerImageView.layoutParams as RelativeLayout.LayoutParams
        // For example, with totalWidth 300 and progress 0.25, the width is 300 - 225 = 75 px.
        // toInt truncates the unfilled part, so the fill rounds up: 301 at 0.75 gives 301 - 225 =
        // 76. Progress 0 gives 0 and max gives the full width.
        layoutParams.width =
            totalWidth - (totalWidth * (1.0f - currentProgress / maxProgress)).toInt();

        roundCornerImageView.layoutParams = layoutParams
        roundCornerImageView.requestLayout()
        roundCornerImageView.invalidate()
    }
}
