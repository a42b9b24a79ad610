package com.pelridor.selnerex.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import kotlin.math.max
import kotlin.math.roundToInt

/**
 * Lays its children in one row (or column) with a fixed spacing between them; a negative spacing
 * makes neighbours overlap, later children drawn over earlier ones (e.g. a stack of avatars).
 * [gravity] places the whole stack along the main axis, [childGravity] each child across it.
 */
open class StackLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    enum class Orientation { HORIZONTAL, VERTICAL }

    enum class Gravity { LEFT_OR_TOP, CENTER, RIGHT_OR_BOTTOM }

    var orientation: Orientation = Orientation.HORIZONTAL
        set(value) {
            field = value
            requestLayout()
        }

    var gravity: Gravity = Gravity.LEFT_OR_TOP
        set(value) {
            field = value
            requestLayout()
        }

    var childGravity: Gravity = Gravity.LEFT_OR_TOP
        set(value) {
            field = value
            requestLayout()
        }

    /** Pixels between neighbouring children; negative values overlap them. */
    var spacing: Float = 0f
        set(value) {
            field = value
            requestLayout()
        }

    private fun visibleChildren(): List<View> =
        (0 until childCount).map { getChildAt(it) }.filter { it.visibility != View.GONE }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val children = visibleChildren()
        var mainSize = 0f
        var crossSize = 0
        children.forEachIndexed { index, child ->
            measureChild(child, widthMeasureSpec, heightMeasureSpec)
            val main = if (orientation == Orientation.HORIZONTAL) child.measuredWidth else child.measuredHeight
            val cross = if (orientation == Orientation.HORIZONTAL) child.measuredHeight else child.measuredWidth
            mainSize += main + if (index > 0) spacing else 0f
            crossSize = max(crossSize, cross)
        }
        val main = max(0, mainSize.roundToInt())
        val contentWidth = if (orientation == Orientation.HORIZONTAL) main else crossSize
        val contentHeight = if (orientation == Orientation.HORIZONTAL) crossSize else main
        setMeasuredDimension(
            resolveSize(contentWidth + paddingLeft + paddingRight, widthMeasureSpec),
            resolveSize(contentHeight + paddingTop + paddingBottom, heightMeasureSpec)
        )
    }

    private fun offset(free: Float, gravity: Gravity): Float = when (gravity) {
        Gravity.LEFT_OR_TOP -> 0f
        Gravity.CENTER -> free / 2f
        Gravity.RIGHT_OR_BOTTOM -> free
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val children = visibleChildren()
        val horizontal = orientation == Orientation.HORIZONTAL
        val innerMain = if (horizontal) width - paddingLeft - paddingRight else height - paddingTop - paddingBottom
        val innerCross = if (horizontal) height - paddingTop - paddingBottom else width - paddingLeft - paddingRight
        var used = 0f
        children.forEachIndexed { index, child ->
            used += (if (horizontal) child.measuredWidth else child.measuredHeight) + if (index > 0) spacing else 0f
        }
        var position = offset(innerMain - used, gravity)
        for (child in children) {
            val main = if (horizontal) child.measuredWidth else child.measuredHeight
            val cross = if (horizontal) child.measuredHeight else child.measuredWidth
            val crossStart = offset((innerCross - cross).toFloat(), childGravity).roundToInt()
            val start = position.roundToInt()
            if (horizontal) {
                val left = paddingLeft + start
                val top = paddingTop + crossStart
                child.layout(left, top, left + main, top + cross)
            } else {
                val left = paddingLeft + crossStart
                val top = paddingTop + start
                child.layout(left, top, left + cross, top + main)
            }
            position += main + spacing
        }
    }
}
