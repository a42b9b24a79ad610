/*
 * A base ViewGroup for subclasses that measure and place their children by hand, using sizes drawn
 * at a width of 375 units. Each design size is multiplied by ratio. The helpers turn a child's
 * layout params into measure specs, add margins, compute centering offsets, and place children at
 * an origin, optionally mirrored for right-to-left layout. Most helpers come in several forms
 * (property, extension and child-argument) that all end in the same extension code.
 */
package com.pelridor.selnerex.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.pelridor.selnerex.utils.ScreenDimens
import com.pelridor.xchat_framework.util.util.LanguageUtils

/**
 * 可縮放的View並不會影響原本的排版
 */
abstract class ScalableViewGroup @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewGroup(context, attrs) {

    /**
     * Read once per instance, at construction, so a later change in language does not affect an
     * existing view.
     */
    @get:JvmName("isRtlValue")
    protected val isRtl = LanguageUtils.isRtl()
    /**
     * Screen width divided by the 375-unit design width. For example, a 1080px screen gives 2.88.
     * It is a var, and toRatio and currentSize read it at each call.
     */
    var ratio = ScreenDimens.screenWidth / 375f

    /**
     * Truncates toward zero. With ratio 2.88, toRatio(100) is 288 and toRatio(1) is 2.
     */
    protected fun toRatio(value: Int): Int = (value * ratio).toInt()

    /** A size in design units, scaled by [ratio]: with ratio 2, 315.currentSize is 630. */
    protected val Number.currentSize: Float
        @JvmName("currentSizeValue") get() = toFloat() * ratio

    /**
     * Rounds to the nearest pixel. At density 2.75, 10dp is 27.5 + 0.5 = 28, and 3dp is 8.25 + 0.5
     * = 8.75, which gives 8.
     */
    protected fun getDp(dp: Int): Int {
        val scale = resources.displayMetrics.density
        return (dp * scale + 0.5f).toInt()
    }

    // Property forms of getDp and the margin sizes, as most subclasses write them.
    protected val Int.dp: Int
        @JvmName("dpValue") get() = getDp(this)

    /**
     * Each JvmName keeps a JVM signature distinct where a property getter and a function of the
     * same name would otherwise compile to the same method.
     */
    protected val View.measuredWidthWithMargin: Int
        @JvmName("measuredWidthWithMarginValue") get() = getMeasuredWidthWithMargin()

    protected val View.measuredHeightWithMargin: Int
        @JvmName("measuredHeightWithMarginValue") get() = getMeasuredHeightWithMargin()

    // The same helpers in the forms some subclasses call them: child as argument, or receiver.
    @JvmName("measuredWidthWithMarginOf")
    protected fun getMeasuredWidthWithMargin(view: View): Int = view.getMeasuredWidthWithMargin()

    @JvmName("measuredHeightWithMarginOf")
    protected fun getMeasuredHeightWithMargin(view: View): Int = view.getMeasuredHeightWithMargin()

    @JvmName("centerXOf")
    protected fun centerX(view: View): Int = view.centerX()

    @JvmName("centerYOf")
    protected fun centerY(view: View): Int = view.centerY()

    protected val View.start: Int
        @JvmName("startValue") get() = getStart()

    protected val View.end: Int
        @JvmName("endValue") get() = getEnd()

    /**
     * Gives the x at which this child would sit centered in the parent's measured width.
     */
    @JvmName("parentCenterXOf")
    protected fun View.parentCenterX(): Int = parentCenterX(this)

    @JvmName("parentCenterYOf")
    protected fun View.parentCenterY(): Int = parentCenterY(this)

    @JvmName("autoMeasureOf")
    protected fun autoMeasure(view: View) = view.autoMeasure()

    @JvmName("exactlyMeasureSpecOf")
    protected fun toExactlyMeasureSpec(size: Int): Int = size.toExactlyMeasureSpec()

    @JvmName("atMostMeasureSpecOf")
    protected fun toAtMostMeasureSpec(size: Int): Int = size.toAtMostMeasureSpec()

    @JvmName("isVisibleOf")
    protected fun isVisible(view: View): Boolean = view.isVisible()

    protected val View.isVisible: Boolean
        @JvmName("isVisibleValue") get() = isVisible()

    @JvmName("alignCenterXOf")
    protected fun alignCenterX(view: View, anchor: View): Int = view.alignCenterX(anchor)

    @JvmName("alignCenterYOf")
    protected fun alignCenterY(view: View, anchor: View): Int = view.alignCenterY(anchor)

    @JvmName("defaultWidthMeasureSpecOf")
    protected fun defaultWidthMeasureSpec(view: View, parent: ViewGroup): Int = view.defaultWidthMeasureSpec(parent)

    @JvmName("defaultHeightMeasureSpecOf")
    protected fun defaultHeightMeasureSpec(view: View, parent: ViewGroup): Int = view.defaultHeightMeasureSpec(parent)

    /** Adds the child and hands it back, so a child can be created, added and kept in one line. */
    protected fun <T : View> addViewFlatted(view: T): T {
        // addView with one argument uses the child's own layout params, or defaults if it has
        // none.
        addView(view)
        return view
    }

    /**
     * Places the child at its measured size with its top-left corner at x, y, or mirrored when
     * rtlAware is true.
     */
    @JvmName("layoutOf")
    protected fun layout(view: View, x: Int, y: Int, rtlAware: Boolean = false) = view.layout(x, y, rtlAware)

    /**
     * Reads the laid-out edges, so the result is only meaningful after this view has been laid
     * out.
     */
    protected fun View.centerX(): Int {
        return (left + right) / 2
    }

    protected fun View.centerY(): Int {
        return (top + bottom) / 2
    }

    /**
     * The leading edge: right in right-to-left layouts, left otherwise. getEnd is the opposite
     * edge.
     */
    protected fun View.getStart(): Int {
        return if (isRtl()) {
            right
        } else {
            left
        }
    }

    protected fun View.getEnd(): Int {
        return if (isRtl()) {
            left
        } else {
            right
        }
    }

    /**
     * Margins count only when the layout params are MarginLayoutParams; otherwise they count as 0.
     * For example, width 100 with margins 8 and 12 gives 120.
     */
    protected fun View.getMeasuredWidthWithMargin(): Int {
        val marginLayoutParams = layoutParams as? MarginLayoutParams
        return measuredWidth
            .plus(marginLayoutParams?.leftMargin ?: 0)
            .plus(marginLayoutParams?.rightMargin ?: 0)
    }

    protected fun View.getMeasuredHeightWithMargin(): Int {
        val marginLayoutParams = layoutParams as? MarginLayoutParams
        return measuredHeight
            .plus(marginLayoutParams?.topMargin ?: 0)
            .plus(marginLayoutParams?.bottomMargin ?: 0)
    }

    protected fun isRtl() = isRtl

    /**
     * Half of this group's measured size. The overloads below subtract half of the child's size to
     * get the child's top-left position.
     */
    protected fun parentCenterX(): Int {
        return measuredWidth / 2
    }

    protected fun parentCenterY(): Int {
        return measuredHeight / 2
    }

    /**
     * For a parent 400 wide and a child 100 wide, this gives 150, so the child spans 150 to 250.
     */
    protected fun parentCenterX(view: View): Int {
        return measuredWidth / 2 - view.measuredWidth / 2
    }

    protected fun parentCenterY(view: View): Int {
        return measuredHeight / 2 - view.measuredHeight / 2
    }

    /**
     * The anchor must already be laid out and this view measured. An anchor from 100 to 300 has
     * its center at 200, so a child 60 wide starts at 170.
     */
    protected fun View.alignCenterX(anchor: View): Int {
        return anchor.centerX() - measuredWidth / 2
    }

    protected fun View.alignCenterY(anchor: View): Int {
        return anchor.centerY() - measuredHeight / 2
    }

    /**
     * Specs are built from this group's measuredWidth and measuredHeight, so the group's own size
     * must be set before its children are auto-measured.
     */
    protected fun View.autoMeasure() {
        measure(
            defaultWidthMeasureSpec(this@ScalableViewGroup),
            defaultHeightMeasureSpec(this@ScalableViewGroup)
        )
    }

    protected fun View.isVisible(): Boolean {
        return visibility == View.VISIBLE
    }

    /**
     * With rtlAware, x counts from the right edge. In a parent 1000 wide, x=20 places a 100-wide
     * child from 880 to 980.
     */
    protected fun View.layout(x: Int, y: Int, rtlAware: Boolean = false) {
        if (rtlAware) {
            layout(
                this@ScalableViewGroup.measuredWidth - x - measuredWidth,
                y,
                this@ScalableViewGroup.measuredWidth - x,
                y + measuredHeight
            )
        } else {
            layout(
                x,
                y,
                x + measuredWidth,
                y + measuredHeight
            )
        }
    }

    /**
     * Places the view one margin away from the edge at x. In RTL it ends at x - margin: x=500,
     * margin 10 and width 100 give 390 to 490. Otherwise it starts at x + margin, from 510 to 610.
     */
    protected fun View.layoutAlign(x: Int, margin: Int, y: Int, rtlAware: Boolean) {
        if (rtlAware) {
            // Align RTL
            layout(x - this.measuredWidth - margin, y, x - margin, y + this.measuredHeight)
        } else {
            layout(x + margin, y)
        }
    }

    /**
     * WRAP_CONTENT becomes AT_MOST the parent's measured width, and MATCH_PARENT becomes EXACTLY
     * that width. Any other value is taken as a fixed pixel width, so 120 becomes EXACTLY 120.
     */
    protected fun View.defaultWidthMeasureSpec(parent: ViewGroup): Int {
        return when (layoutParams.width) {
            FrameLayout.LayoutParams.WRAP_CONTENT -> {
                parent.measuredWidth.toAtMostMeasureSpec()
            }
            FrameLayout.LayoutParams.MATCH_PARENT -> {
                parent.measuredWidth.toExactlyMeasureSpec()
            }
            // A zero width is refused with IllegalAccessException, so a subclass has to measure
            // such a child itself.
            0 -> {
                throw IllegalAccessException("Need special treatment for $this")
            }
            else -> {
                layoutParams.width.toExactlyMeasureSpec()
            }
        }
    }

    /**
     * Same mapping as defaultWidthMeasureSpec, applied to height and the parent's measuredHeight.
     */
    protected fun View.defaultHeightMeasureSpec(parent: ViewGroup): Int {
        return when (layoutParams.height) {
            FrameLayout.LayoutParams.WRAP_CONTENT -> {
                parent.measuredHeight.toAtMostMeasureSpec()
            }
            FrameLayout.LayoutParams.MATCH_PARENT -> {
                parent.measuredHeight.toExactlyMeasureSpec()
            }
            0 -> {
                throw IllegalAccessException("Need special treatment for $this")
            }
            else -> {
                layoutParams.height.toExactlyMeasureSpec()
            }
        }
    }

    protected fun Int.toExactlyMeasureSpec(): Int =
        MeasureSpec.makeMeasureSpec(this, MeasureSpec.EXACTLY)

    protected fun Int.toAtMostMeasureSpec(): Int =
        MeasureSpec.makeMeasureSpec(this, MeasureSpec.AT_MOST)

    /**
     * Plain margin params. Children need MarginLayoutParams for their margins to count in the
     * WithMargin helpers.
     */
    class ScalableLayoutParams(width: Int, height: Int) : MarginLayoutParams(width, height) {
    }
}
