package com.pelridor.selnerex.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

/**
 * Base of the hand-laid-out views: subclasses measure their children in onMeasure (autoMeasure,
 * toExactlyMeasureSpec) and place them in onLayout by their left/top corner (layout), with helpers
 * that centre a child on the parent or on another child. Children take [AnchorLayoutParams].
 */
open class AnchorLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    open class AnchorLayoutParams : MarginLayoutParams {
        constructor(width: Int, height: Int) : super(width, height)
        constructor(source: ViewGroup.LayoutParams) : super(source)
        constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    }

    fun isRtl(): Boolean = layoutDirection == View.LAYOUT_DIRECTION_RTL

    /** This many dp in pixels, rounded to the nearest pixel. */
    protected val Int.dp: Int
        @JvmName("dpValue") get() = (this * resources.displayMetrics.density + 0.5f).toInt()

    @JvmName("exactlySpecOf")
    fun Int.toExactlyMeasureSpec(): Int = MeasureSpec.makeMeasureSpec(this, MeasureSpec.EXACTLY)

    fun toExactlyMeasureSpec(size: Int): Int = size.toExactlyMeasureSpec()

    @JvmName("atMostSpecOf")
    fun Int.toAtMostMeasureSpec(): Int = MeasureSpec.makeMeasureSpec(this, MeasureSpec.AT_MOST)

    fun toAtMostMeasureSpec(size: Int): Int = size.toAtMostMeasureSpec()

    private fun childSpec(size: Int, parentSize: Int): Int = when {
        size >= 0 -> size.toExactlyMeasureSpec()
        size == LayoutParams.MATCH_PARENT && parentSize > 0 -> parentSize.toExactlyMeasureSpec()
        parentSize > 0 -> MeasureSpec.makeMeasureSpec(parentSize, MeasureSpec.AT_MOST)
        else -> MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
    }

    /**
     * Measures the child from its layout params: fixed sizes exactly, MATCH_PARENT as this view's
     * measured size less the child's margins, WRAP_CONTENT at most that size.
     */
    fun autoMeasure(view: View) {
        val lp = view.layoutParams ?: generateDefaultLayoutParams()
        val margins = lp as? MarginLayoutParams
        val availableWidth = measuredWidth - (margins?.leftMargin ?: 0) - (margins?.rightMargin ?: 0)
        val availableHeight = measuredHeight - (margins?.topMargin ?: 0) - (margins?.bottomMargin ?: 0)
        view.measure(childSpec(lp.width, availableWidth), childSpec(lp.height, availableHeight))
    }

    @JvmName("autoMeasureSelf")
    fun View.autoMeasure() = autoMeasure(this)

    /** Places the view with its left/top corner at (x, y); with rtl, x is measured from the right edge. */
    fun layout(view: View, x: Int, y: Int, rtl: Boolean = false) {
        val left = if (rtl) measuredWidth - x - view.measuredWidth else x
        view.layout(left, y, left + view.measuredWidth, y + view.measuredHeight)
    }

    @JvmName("layoutAt")
    fun View.layout(x: Int, y: Int) = layout(this, x, y)

    fun parentCenterX(view: View): Int = (measuredWidth - view.measuredWidth) / 2

    @JvmName("parentCenterXOf")
    fun View.parentCenterX(): Int = parentCenterX(this)

    /** The left at which the view is centred horizontally on the anchor (already laid out). */
    fun alignCenterX(view: View, anchor: View): Int = anchor.left + (anchor.width - view.measuredWidth) / 2

    @JvmName("alignCenterXOf")
    fun View.alignCenterX(anchor: View): Int = alignCenterX(this, anchor)

    /** The top at which the view is centred vertically on the anchor (already laid out). */
    fun alignCenterY(view: View, anchor: View): Int = anchor.top + (anchor.height - view.measuredHeight) / 2

    fun getMeasuredWidthWithMargin(view: View): Int {
        val lp = view.layoutParams as? MarginLayoutParams
        return view.measuredWidth + (lp?.leftMargin ?: 0) + (lp?.rightMargin ?: 0)
    }

    fun getMeasuredHeightWithMargin(view: View): Int {
        val lp = view.layoutParams as? MarginLayoutParams
        return view.measuredHeight + (lp?.topMargin ?: 0) + (lp?.bottomMargin ?: 0)
    }

    @JvmName("measuredWidthWithMarginOf")
    fun View.getMeasuredWidthWithMargin(): Int = getMeasuredWidthWithMargin(this)

    @JvmName("measuredHeightWithMarginOf")
    fun View.getMeasuredHeightWithMargin(): Int = getMeasuredHeightWithMargin(this)

    @get:JvmName("widthWithMarginOf")
    val View.measuredWidthWithMargin: Int get() = getMeasuredWidthWithMargin(this)

    @get:JvmName("heightWithMarginOf")
    val View.measuredHeightWithMargin: Int get() = getMeasuredHeightWithMargin(this)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(
            MeasureSpec.getSize(widthMeasureSpec),
            MeasureSpec.getSize(heightMeasureSpec)
        )
        for (i in 0 until childCount) autoMeasure(getChildAt(i))
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            val lp = child.layoutParams as? MarginLayoutParams
            layout(child, lp?.leftMargin ?: 0, lp?.topMargin ?: 0)
        }
    }

    override fun generateDefaultLayoutParams(): LayoutParams =
        AnchorLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)

    override fun generateLayoutParams(attrs: AttributeSet?): LayoutParams = AnchorLayoutParams(context, attrs)

    override fun generateLayoutParams(p: LayoutParams): LayoutParams = AnchorLayoutParams(p)

    override fun checkLayoutParams(p: LayoutParams?): Boolean = p is MarginLayoutParams
}
