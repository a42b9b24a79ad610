/*
 * Builds a level card entirely in code: an icon, a bold name, an experience line, an optional
 * max-experience line and a description. Every child sits at a fixed top margin except the
 * description, which fills whatever height remains below the last visible experience line.
 * onMeasure works out that remaining height, and onLayout centres the description inside it. A
 * caller that toggles maxExp's visibility moves the description's band, because measure and layout
 * both check that visibility.
 */
package com.pelridor.selnerex.ui.level

import android.content.Context
import android.graphics.Typeface
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.TextViewCompat
import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.widget.ScalableViewGroup
import com.pelridor.selnerex.ui.widget.ScalableViewGroup.ScalableLayoutParams

class LevelItemView2 : ScalableViewGroup {

    /** 图标. */
    val icon: AppCompatImageView
    /** 名称. */
    val name: AppCompatTextView
    /** 已获得经验. */
    val exp: AppCompatTextView
    /** 最大经验. */
    val maxExp: AppCompatTextView
    /** 其他描述. */
    val description: AppCompatTextView

    constructor(context: Context) : super(context) {
        setBackgroundResource(R.drawable.shape_f6eefd_12)
        icon = AppCompatImageView(context).apply {
            val slp = ScalableLayoutParams(context.resources.getDimensionPixelSize(R.dimen.sw_dp_57), context.resources.getDimensionPixelSize(R.dimen.sw_dp_57))
            // Every top margin set here is read by onLayout as an absolute y from the card's top,
            // not as a gap after the previous child. Icon, name, exp and maxExp therefore stay on
            // fixed rows whatever size their neighbours are.
            slp.topMargin = context.resources.getDimensionPixelSize(R.dimen.sw_dp_35)
            layoutParams = slp
        }.also { addView(it) }
        name = AppCompatTextView(context).apply {
            val slp = ScalableLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            slp.topMargin = context.resources.getDimensionPixelSize(R.dimen.sw_dp_98)
            layoutParams = slp
            setTextColor(0xFF333333.toInt())
            textSize = 14F
            typeface = Typeface.DEFAULT_BOLD
        }.also { addView(it) }
        exp = AppCompatTextView(context).apply {
            val slp = ScalableLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            slp.topMargin = context.resources.getDimensionPixelSize(R.dimen.sw_dp_121)
            layoutParams = slp
            maxLines = 1
            gravity = Gravity.CENTER
            // With maxLines 1 and the presets 8 to 12 sp, a long experience string steps down
            // through these sizes to fit the single line.
            TextViewCompat.setAutoSizeTextTypeUniformWithPresetSizes(this, intArrayOf(8, 9, 10, 11, 12), TypedValue.COMPLEX_UNIT_SP)
            setTextColor(0xFF333333.toInt())
            textSize = 12F
        }.also { addView(it) }
        maxExp = AppCompatTextView(context).apply {
            val slp = ScalableLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            slp.topMargin = context.resources.getDimensionPixelSize(R.dimen.sw_dp_143)
            layoutParams = slp
            setTextColor(0xFF333333.toInt())
            textSize = 12F
            TextViewCompat.setAutoSizeTextTypeUniformWithPresetSizes(this, intArrayOf(8, 9, 10, 11, 12), TypedValue.COMPLEX_UNIT_SP)
            maxLines = 1
            gravity = Gravity.CENTER
            // The text is a fixed resource string, and the view starts GONE. Only when a caller
            // makes it VISIBLE is it laid out and the description pushed below it.
            setText(context.getString(R.string.my_level_user_upgrade_online_exp_max))
            visibility = View.GONE
        }.also { addView(it) }
        description = AppCompatTextView(context).apply {
            layoutParams = ScalableLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setTextColor(0xFF333333.toInt())
            textSize = 10F
            // The description has no maxLines, so it may wrap. It autosizes only between 8 and 10
            // sp, within the height onMeasure gives it.
            TextViewCompat.setAutoSizeTextTypeUniformWithPresetSizes(this, intArrayOf(8, 9, 10), TypedValue.COMPLEX_UNIT_SP)
            gravity = Gravity.CENTER
        }.also { addView(it) }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // super runs first so measuredHeight and measuredWidth hold the card's own size before the
        // child sizes below are derived from them.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        icon.autoMeasure()
        name.autoMeasure()
        // Both experience lines get the spec's full width and a height of 17F times ratio,
        // truncated; with ratio 1.5 that is 25. maxExp is measured even while GONE.
        exp.measure(widthSize.toExactlyMeasureSpec(), ((17F * ratio).toInt()).toExactlyMeasureSpec())
        maxExp.measure(widthSize.toExactlyMeasureSpec(), ((17F * ratio).toInt()).toExactlyMeasureSpec())
        // Height left for the description below the last visible exp line, whose top margin is
        // its position from the top of the card.
        var height = measuredHeight
                .minus((exp.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0)
                .minus(exp.measuredHeight)
        // When maxExp shows, the band is measured below it instead. For a 200 px card, a 143 px
        // margin and a 17 px line, that gives 40 rather than the 62 left below exp at 121.
        if (maxExp.visibility == View.VISIBLE) {
            height = measuredHeight - ((maxExp.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0) - maxExp.measuredHeight
        }
        // coerceAtLeast(0) keeps a negative remainder out of the spec when the card is shorter
        // than the fixed rows.
        description.measure(measuredWidth.toExactlyMeasureSpec(), height.coerceAtLeast(0).toExactlyMeasureSpec())
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        icon.layout(parentCenterX(icon), (icon.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0)
        name.layout(parentCenterX(name), (name.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0)
        exp.layout(parentCenterX(exp), (exp.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0)
        // A GONE maxExp is not laid out, so its left/top/right/bottom stay as they were and are
        // not used as the band's top.
        if (maxExp.visibility == View.VISIBLE) {
            maxExp.layout(
                parentCenterX(maxExp),
                (maxExp.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0)
        }
        // For a 200 px card with exp at 121 and 17 tall, top2 is 138. If the description takes the
        // 62 px it was given, it lands at 138 + 31 - 31 = 138.
        val top2 = if (maxExp.visibility == View.VISIBLE) maxExp.bottom else exp.bottom
        // centre the description vertically in the space below the last visible text
        description.layout(0, top2 + ((measuredHeight - top2) / 2) - (description.measuredHeight / 2))
    }
}
