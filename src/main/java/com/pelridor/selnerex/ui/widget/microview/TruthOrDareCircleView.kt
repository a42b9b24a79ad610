/*
 * Draws three stacked circle images aligned to the bottom of this view, with the outer and inner
 * circles turning in opposite directions once every 5 s. showWithStyle sets the view's size from
 * the screen width and, for style 3, hides the inner circle and removes the bottom gap.
 * startRotation reads that style, so it is meant to follow showWithStyle. Running rotations are
 * stopped only by cancelAnimations, hide and showWithStyle; startRotation does not cancel earlier
 * ones.
 */
package com.pelridor.selnerex.ui.widget.microview

import android.animation.ObjectAnimator
import android.content.Context
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.widget.ScalableViewGroup
import com.pelridor.selnerex.utils.ScreenDimens

class TruthOrDareCircleView(context: Context) : ScalableViewGroup(context) {

    private val outerCircle: AppCompatImageView
    private val middleCircle: AppCompatImageView
    private val innerCircle: AppCompatImageView

    private var reverseRotation: ObjectAnimator? = null
    private var forwardRotation: ObjectAnimator? = null

    /**
     * Set only by showWithStyle and read by startRotation to skip the inner circle.
     */
    private var roomModeStyle = 1
    /**
     * Gap below all circles, used in onLayout and added to the height in showWithStyle.
     */
    private var bottomMargin = 0

    init {
        val outerCircle =
            AppCompatImageView(context).apply {
                layoutParams = ScalableLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                scaleType = ImageView.ScaleType.FIT_XY
                setImageResource(R.drawable.bg_room_mode_truth_or_dare_circle1)
                addView(this)
            }

        this.outerCircle = outerCircle

        val middleCircle =
            AppCompatImageView(context).apply {
                layoutParams = ScalableLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                scaleType = ImageView.ScaleType.FIT_XY
                setImageResource(R.drawable.bg_room_mode_truth_or_dare_circle)
                addView(this)
            }

        this.middleCircle = middleCircle

        val innerCircle =
            AppCompatImageView(context).apply {
                layoutParams = ScalableLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                scaleType = ImageView.ScaleType.FIT_XY
                setImageResource(R.drawable.bg_room_mode_truth_or_dare_circle2)
                addView(this)
            }

        this.innerCircle = innerCircle
    }

    fun hide() {
        cancelAnimations()
        visibility = GONE
    }

    fun cancelAnimations() {
        reverseRotation?.cancel()
        reverseRotation = null
        forwardRotation?.cancel()
        forwardRotation = null
    }

    override fun onLayout(
        changed: Boolean,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int
    ) {
        // Each child's bottom edge sits bottomMargin above this view's bottom.
        layout(outerCircle, 0, (measuredHeight - outerCircle.measuredHeight) - bottomMargin)
        if (innerCircle.isVisible) {
            // The inner circle is 0.76 × width, inset 0.12 × width from the left and from the
            // outer circle's bottom; 0.12 + 0.76 + 0.12 = 1 centers it inside the width-sized
            // outer circle.
            layout(
                innerCircle,
                (measuredWidth * 0.12f).toInt(),
                (measuredHeight - innerCircle.measuredHeight - (measuredWidth * 0.12f).toInt()) - bottomMargin
            )
        }
        // The middle circle is 1.13 × width tall, so with the shared bottom edge it reaches above
        // the outer circle.
        layout(middleCircle, 0, measuredHeight - middleCircle.measuredHeight - bottomMargin)
    }

    override fun onMeasure(
        widthMeasureSpec: Int,
        heightMeasureSpec: Int
    ) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        outerCircle.measure(toExactlyMeasureSpec(width), toExactlyMeasureSpec(width))
        val ratio = width * 0.76f
        innerCircle.measure(toExactlyMeasureSpec(ratio.toInt()), toExactlyMeasureSpec(ratio.toInt()))
        // Measured exactly here, whatever its MATCH_PARENT params say.
        middleCircle.measure(toExactlyMeasureSpec(width), toExactlyMeasureSpec((width * 1.13f).toInt()))
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    fun startRotation() {
        // With style 3 the inner circle is hidden, so no reverse animator is made and
        // reverseRotation stays null.
        if (roomModeStyle != 3) {
            val reverseRotation =
                ObjectAnimator
                    .ofFloat(innerCircle, "rotation", 360f, 0f)
                    .apply {
                        repeatCount = ObjectAnimator.INFINITE
                        interpolator = LinearInterpolator()
                        duration = 5000L
                        start()
                        this@TruthOrDareCircleView.reverseRotation = this
                    }
        }
        val forwardRotation =
            ObjectAnimator
                .ofFloat(outerCircle, "rotation", 0f, 360f)
                .apply {
                    repeatCount = ObjectAnimator.INFINITE
                    interpolator = LinearInterpolator()
                    duration = 5000L
                    start()
                    this@TruthOrDareCircleView.forwardRotation = this
                }
    }

    fun showWithStyle(roomModeStyle: Int) {
        visibility = VISIBLE
        cancelAnimations()
        this.roomModeStyle = roomModeStyle
        if (roomModeStyle == 3) {
            innerCircle.visibility = GONE
            bottomMargin = 0
        } else {
            innerCircle.visibility = VISIBLE
            // For example, a 1080 px screen gives a 10 px gap.
            bottomMargin = (ScreenDimens.screenWidth * 0.01).toInt()
        }
        val params = layoutParams
        params.width = ScreenDimens.screenWidth
        // Height is the seat top margin plus a screen-width square for the circles plus the bottom
        // gap.
        params.height =
            MicrophoneSeatsViewWrapperLayout.seatTopMargin + ScreenDimens.screenWidth + bottomMargin
        layoutParams = params
    }
}
