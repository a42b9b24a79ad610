/*
 * Draws one line of text and, when the text is wider than the padded width, scrolls it toward the
 * start in a loop. setText stores the text at once, but it measures the text, builds the edge
 * fades and decides on scrolling in a posted task, once the view has a width. A ValueAnimator
 * moves scrollOffset from 0 to textWidth plus spacing; a second copy drawn spacing after the first
 * fills in behind it, and the end of each pass starts the next after startDelay. Hiding or
 * detaching cancels the animator, while showing or attaching forces setText to redo all of it.
 */
package com.pelridor.selnerex.ui.homepartyroom.view

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Shader
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.text.TextPaint
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.view.animation.LinearInterpolator
import com.pelridor.selnerex.R
import kotlin.math.abs

/**
 * a simple marquee view, only support single line
 */
class SimpleMarqueeView(context: Context, set: AttributeSet?) : View(context, set) {

    /**
     * Text width in pixels from textPaint, set only in measureText2, so it stays 0 until the
     * posted task in setText runs.
     */
    private var textWidth = 0

    /**
     * Width of each edge fade in pixels; at zero or below no gradients are built.
     */
    private var fadeWidth = 0f

    /**
     * Gap in pixels between the end of one copy and the start of the next; it also lengthens each
     * scroll pass.
     */
    private var spacing = 0f

    private val shadowPaint by lazy {
        createShadowPaint()
    }

    /**
     * Lazy, so it reads textColor, textSize and typeface on first use, after init has read the
     * attributes; later changes to those fields do not reach it.
     */
    private val textPaint by lazy {
        createTextPaint(this)
    }

    /**
     * 1 when the text overflows and 0 otherwise; set by updateOverflow and checked by each draw
     * and each animation frame.
     */
    private var scrolling = 0
    private var animator: ValueAnimator? = null
    /**
     * Pixels the text has moved toward the start in the current pass.
     */
    private var scrollOffset = 0
    private var leftFade: LinearGradient? = null
    private var rightFade: LinearGradient? = null

    /**
     * Placeholders until readAttributes copies the display metrics.
     */
    private var density = 2f
    private var scaledDensity = 2f

    /**
     * Rounds to the nearest pixel: 14 dp at density 2.75 is 38.5 + 0.5, truncated to 39.
     */
    private fun dpToPx(f: Float): Int {
        return (f * density + 0.5f).toInt()
    }

    /**
     * 1 keeps non-scrolling text at the start; any other value centers it.
     */
    private var alignMode = 1

    // region Attrs
    private var textSize = 33F
    private var textColor = Color.parseColor("#000000")
    private var typeface = Typeface.DEFAULT
    var text = ""
        private set
    /**
     * Milliseconds per pixel of travel; a pass lasts (textWidth + spacing) * speed.
     */
    private var speed: Long = 12
    private var startDelay: Long = 1500
    /**
     * Reused by each draw rather than allocated per frame.
     */
    private val clipRect = Rect()

    init {
        readAttributes(context, set, 0)
    }

    /**
     * Reads the styleable by index, each value with a fallback, and ends with setText, so the
     * initial text goes through the same posted measuring as later updates.
     */
    private fun readAttributes(context: Context, set: AttributeSet?, defStyleAttr: Int) {
        val metrics = context.applicationContext.resources.displayMetrics
        density = metrics.density
        scaledDensity = metrics.scaledDensity

        val typedArray = context.obtainStyledAttributes(set, R.styleable.SimpleMarqueeView, defStyleAttr, defStyleAttr)
        textSize = typedArray.getDimension(8, spToPx(12f).toFloat())
        textColor =
            typedArray.getColor(7, Color.parseColor("#000000"))
        // Values other than 1 to 4 leave the default typeface.
        when (typedArray.getInt(9, 1)) {
            1 -> typeface = Typeface.DEFAULT
            2 -> typeface = Typeface.DEFAULT_BOLD
            3 -> typeface = Typeface.defaultFromStyle(Typeface.ITALIC)
            4 -> typeface = Typeface.defaultFromStyle(Typeface.BOLD_ITALIC)
        }
        var initialText = typedArray.getString(6)
        if (initialText == null) {
            initialText = ""
        }
        fadeWidth = typedArray.getDimension(4, dpToPx(14f).toFloat())
        spacing = typedArray.getDimension(3, dpToPx(133f).toFloat())

        speed = typedArray.getInt(5, 12).toLong()
        startDelay = typedArray.getInt(0, 1500).toLong()
        alignMode = typedArray.getInt(1, 1)

        typedArray.recycle()

        setText(initialText)
    }

    private fun createShadowPaint(): Paint {
        return Paint()
    }

    private fun createTextPaint(view: SimpleMarqueeView): TextPaint {
        val textPaint = TextPaint()
        textPaint.color = view.textColor
        textPaint.textSize = view.textSize
        textPaint.typeface = view.typeface
        textPaint.isAntiAlias = true
        return textPaint
    }

    /**
     * Fades exist only over a plain color background. The color is copied into a new drawable and
     * read once fully opaque and once fully transparent, and each gradient runs between the two
     * across fadeWidth at its padded edge, opaque on the outer side. It reads width, so it runs
     * inside setText's posted task; with any other background, any earlier gradients are kept.
     */
    private fun updateGradients() {
        if (background is ColorDrawable) {
            val colorDrawable = ColorDrawable((background as ColorDrawable).color)
            colorDrawable.alpha = 255
            val color = colorDrawable.color
            colorDrawable.alpha = 0
            val colorTransparent = colorDrawable.color
            if (fadeWidth > 0) {
                leftFade = LinearGradient(
                    paddingStart.toFloat(), 0f, paddingStart.toFloat() + fadeWidth, 0f,
                    color, colorTransparent, Shader.TileMode.CLAMP
                )
                rightFade = LinearGradient(
                    width.toFloat() - paddingEnd.toFloat() - fadeWidth, 0f, width.toFloat() - paddingEnd.toFloat(), 0f,
                    colorTransparent, color, Shader.TileMode.CLAMP
                )
            }
        }
    }

    private fun measureText2() {
        textWidth = textPaint.measureText(text).toInt()
    }

    /**
     * Puts the text back at its start; only overflowing text starts the next pass, which waits
     * startDelay again.
     */
    private fun resetScroll() {
        scrollOffset = 0
        if (scrolling == 0) {
            invalidate()
            return
        }
        invalidate()
        startScroll()
    }

    private fun spToPx(f: Float): Int {
        return (f * scaledDensity + 0.5f).toInt()
    }

    /**
     * A single pass with repeatCount 0 instead of an endless repeat, so the restart from the end
     * listener brings back startDelay between loops. Example: textWidth 300 and spacing 266 give
     * 566 pixels over 566 * 12 = 6792 ms.
     */
    private fun startScroll() {
        cancelScroll()
        animator = ValueAnimator.ofInt(0, (textWidth + spacing).toInt())
        animator?.duration = ((textWidth + spacing) * speed).toLong()
        animator?.interpolator = LinearInterpolator()
        animator?.repeatCount = 0
        animator?.addUpdateListener { valueAnimator: ValueAnimator -> onScrollUpdate(valueAnimator) }
        animator?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                resetScroll()
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        animator?.startDelay = startDelay
        animator?.start()
    }

    /**
     * If the text stopped overflowing mid-pass, the pass is cancelled and the text is pinned at
     * offset 0; the end callback that cancel fires goes through resetScroll, which then only
     * redraws.
     */
    private fun onScrollUpdate(animation: ValueAnimator) {
        scrollOffset = if (scrolling == 0) {
            animation.cancel()
            0
        } else {
            (animation.animatedValue as Int)
        }
        invalidate()
    }

    private fun cancelScroll() {
        if (animator != null) {
            // The listeners go first, so the cancel's end callback starts no new pass.
            animator?.removeAllListeners()
            animator?.cancel()
            animator = null
        }
        // Reset even when there is no animator, so the next draw starts at the text's start.
        scrollOffset = 0
    }

    private fun updateOverflow() {
        // Example: width 200 with padding 10 on each side and a 185-pixel text gives 205 > 200, so
        // the text scrolls. Width is 0 before layout; setText calls this from a posted task.
        scrolling = if (textWidth + paddingStart + paddingEnd > width) 1 else 0
    }

    /**
     * The same text is ignored unless force is true. A running scroll stops at once; the rest
     * waits for the posted task, which does nothing if the view is not visible then, until
     * setVisibility(VISIBLE) or reattaching forces it again.
     */
    fun setText(text: String, force: Boolean = false) {
        if (text == this.text && !force) {
            return
        }
        this.text = text
        cancelScroll()
        post {
            if (visibility == VISIBLE) {
                updateGradients()
                measureText2()
                updateOverflow()
                resetScroll()
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Detach stops the scroll; attaching again redoes the text's work, as showing the view does.
        setText(text, true)
    }

    /**
     * Stops the scroll and resets the offset; onAttachedToWindow restarts it.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        cancelScroll()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val start = System.currentTimeMillis()
        // Scrolling or start alignment places the text at paddingStart, shifted back by
        // scrollOffset; otherwise it is centered in the padded width. For example, width 300,
        // padding 10 on each side and a 180-pixel text give (300 - 20 - 180) / 2 = 50, so x = 60.
        val translate: Float =
            if (scrolling == 1 || alignMode == 1) {
                -scrollOffset.toFloat() + paddingStart
            } else {
                val startX = (width - paddingStart - paddingEnd - textWidth) / 2f
                paddingStart + startX
            }

        // Clips to the padded box, so text moving past the start disappears at the padding edge
        // instead of drawing over the padding.
        clipRect.left = paddingStart
        clipRect.top = paddingTop
        clipRect.right = width - paddingEnd
        clipRect.bottom = height - paddingBottom
        canvas.clipRect(clipRect)
        // y 坐标根据文字大小计算，而不是文字高度
        canvas.drawText(text, translate, (height - textSize) / 2f + textSize - spToPx(1f), textPaint)

        if (scrolling == 1) {
            // The second copy trails the first by spacing; at the pass's last value, offset
            // textWidth + spacing, it sits where the first one began, so the jump back to 0 looks
            // continuous.
            canvas.drawText(
                text,
                spacing + translate + textWidth,
                (height - textSize) / 2f + textSize - spToPx(1f),
                textPaint
            )

            // The start fade is drawn only while the animator is running, which Animator reports
            // as false during its start delay, so text at rest is not faded at its start. With
            // zero padding the bound holds while scrollOffset is below textWidth.
            if (abs(translate) < textWidth - paddingStart && animator != null && animator!!.isRunning) {
                if (leftFade != null) {
                    shadowPaint.shader = leftFade
                    canvas.drawRect(
                        paddingStart.toFloat(), 0f, paddingStart.toFloat() + fadeWidth, height.toFloat(),
                        shadowPaint
                    )
                }
            }
            // The end fade is drawn whenever the text overflows and a gradient exists, including
            // during the start delay.
            if (rightFade != null) {
                shadowPaint.shader = rightFade
                canvas.drawRect(
                    width.toFloat() - paddingEnd.toFloat() - fadeWidth, 0f, width.toFloat() - paddingEnd.toFloat(),
                    height.toFloat(), shadowPaint
                )
            }
        }
        // Logs how long this draw took, on every frame.
        Log.d("SimpleMarquee", "onDraw duration: ${System.currentTimeMillis() - start}")
    }

    /**
     * Only an AT_MOST height is replaced. Width takes the spec size, and height is textSize plus
     * top and bottom padding, each counted as at least 3 dp; the raised values enter only the
     * measured height, and the view's padding is unchanged. Example: textSize 36 px, no padding
     * and density 3 give 36 + 9 + 9 = 54. Other modes keep super's result.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val minimumWidth = MeasureSpec.getSize(widthMeasureSpec)
        val heightSpecMode = MeasureSpec.getMode(heightMeasureSpec)

        if (heightSpecMode == MeasureSpec.AT_MOST) {
            val extraSpace = dpToPx(3f)
            var paddingTop = getPaddingTop()
            if (paddingTop < extraSpace) {
                paddingTop = extraSpace
            }

            var paddingBottom = getPaddingBottom()
            if (paddingBottom < extraSpace) {
                paddingBottom = extraSpace
            }
            setMeasuredDimension(
                minimumWidth,
                (textSize + paddingTop.toFloat() + paddingBottom.toFloat()).toInt()
            )
        }
    }

    /**
     * Setting the current value again just passes through; a change to VISIBLE forces setText to
     * remeasure and restart, and any other change stops the scroll.
     */
    override fun setVisibility(visibility: Int) {
        if (getVisibility() == visibility) {
            super.setVisibility(visibility)
            return
        }
        super.setVisibility(visibility)
        if (visibility == VISIBLE) {
            setText(text, true)
        } else {
            cancelScroll()
        }
    }
}
