/*
 * Builds one fixed-size task card with a bold title, a progress bar, two prize icons and a button
 * along its bottom edge. Each child is created and added in its property initialiser. onMeasure
 * measures every child, then forces the card to the 301×106 design size passed through toRatio.
 * onLayout places the children, and the bottom row depends on measuredHeight, so it needs
 * measurement to have run first. The progress bar is a background strip with a clipped fill drawn
 * over it and centred text on top; setProgress changes only the fill's level.
 */
package com.pelridor.selnerex.ui.homepartyroom.level

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.ClipDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.widget.ScalableViewGroup
import com.pelridor.selnerex.utils.ScreenDimens

class RoomLevelTaskItemView(context: Context) : ScalableViewGroup(context) {

    val totalWidth = ScreenDimens.screenWidth

    val title = AppCompatTextView(context).also {
        it.layoutParams = ScalableLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        it.setTextColor(0xFFFEFFE9.toInt())
        it.setTextSize(14f)
        it.typeface = Typeface.DEFAULT_BOLD
        addView(it)
    }

    val progressBackground = View(context).also {
        it.layoutParams = ScalableLayoutParams(toRatio(263), toRatio(16))
        it.setBackgroundResource(R.drawable.bg_room_level_task_item_progress_bg)
        addView(it)
    }
    /**
     * Kept as a field so setProgress can change its level later; with LEFT gravity and HORIZONTAL
     * clipping it shows the left part of the fill, in proportion to level out of 10000.
     */
    private val progressDrawable = ClipDrawable(ContextCompat.getDrawable(context, R.drawable.bg_room_level_task_item_progress), Gravity.LEFT, ClipDrawable.HORIZONTAL)
    val progressView = View(context).also {
        it.layoutParams = ScalableLayoutParams(toRatio(256), toRatio(12))
        // The fill view is mirrored in right-to-left layouts, so the left-clipped fill grows from
        // the right edge.
        if (isRtl()) {
            it.scaleX = -1f
        }
        it.background = progressDrawable
        addView(it)
    }
    val progressText = AppCompatTextView(context).also {
        it.layoutParams = ScalableLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        it.setTextColor(0xFFFFF7E9.toInt())
        it.setTextSize(8f)
        addView(it)
    }

    val getButton = AppCompatTextView(context).also {
        it.layoutParams = ScalableLayoutParams(toRatio(65), toRatio(26)).also { v ->
            v.leftMargin = toRatio(224)
            v.bottomMargin = toRatio(14)
        }
        it.setTextColor(0xFFFFFFFF.toInt())
        it.setTextSize(12f)
        it.typeface = Typeface.DEFAULT_BOLD
        it.gravity = Gravity.CENTER
        addView(it)
    }

    val prizeIcon1 = View(context).also {
        it.layoutParams = ScalableLayoutParams(toRatio(30), toRatio(30)).also { v ->
            v.leftMargin = toRatio(19)
            v.topMargin = toRatio(11)
        }
        addView(it)
    }

    val prizeIcon2 = View(context).also {
        it.layoutParams = ScalableLayoutParams(toRatio(30), toRatio(30)).also { v ->
            v.leftMargin = toRatio(58)
            v.topMargin = toRatio(11)
        }
        it.setBackgroundResource(R.drawable.ic_room_level_task_item_prize_coin)
        addView(it)
    }

    /**
     * Turns shown/max into a fraction clamped to 0..1; a maxShowedTimes of zero or less gives an
     * empty bar instead of dividing by zero.
     */
    fun setProgress(battleShowedTimes: Long, maxShowedTimes: Long) {
        val progress = if (maxShowedTimes > 0) {
            (battleShowedTimes.toFloat().div(maxShowedTimes)).coerceIn(0f, 1f)
        } else {
            0f
        }
        // Example: 3 of 4 gives 0.75 and level 7500; 6 of 4 clamps to 1 and level 10000, which is
        // a full bar.
        progressDrawable.level = (10000 * progress).toInt()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        title.layout(toRatio(19), toRatio(8), isRtl())

        // The background strip is laid out first because the fill and the text are centred on it
        // in the next two calls.
        progressBackground.layout(parentCenterX(progressBackground), toRatio(42))
        progressView.layout(progressView.alignCenterX(progressBackground), progressView.alignCenterY(progressBackground))
        progressText.layout(parentCenterX(progressText), progressText.alignCenterY(progressBackground))

        // The icons and the button are anchored to the card's bottom: y is the card height minus
        // the child's height with margin, and x is its leftMargin, or 0 when the params carry no
        // margins.
        prizeIcon1.layout((prizeIcon1.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0, measuredHeight - prizeIcon1.getMeasuredHeightWithMargin(), isRtl())
        prizeIcon2.layout((prizeIcon2.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0, measuredHeight - prizeIcon2.getMeasuredHeightWithMargin(), isRtl())

        getButton.layout((getButton.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0, measuredHeight - getButton.getMeasuredHeightWithMargin(), isRtl())

    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // super runs first, and the size it sets is replaced by the setMeasuredDimension call at
        // the end, so the parent's specs do not change the card's size.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val designWidth = toRatio(301)
        val designHeight = toRatio(106)

        // The text views are capped at the design size, while the fixed-size children use
        // autoMeasure with their own params.
        title.measure((designWidth).toAtMostMeasureSpec(), (designHeight).toAtMostMeasureSpec())
        progressBackground.autoMeasure()
        progressView.autoMeasure()
        progressText.measure((designWidth).toAtMostMeasureSpec(), (designHeight).toAtMostMeasureSpec())
        getButton.autoMeasure()
        prizeIcon1.autoMeasure()
        prizeIcon2.autoMeasure()

        setMeasuredDimension(designWidth, designHeight)
    }

}
