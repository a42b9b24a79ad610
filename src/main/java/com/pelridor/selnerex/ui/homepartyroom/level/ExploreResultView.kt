/*
 * Builds a fixed-size result panel: a background image with a bold title, a centered description,
 * a coin icon with its count, a confirm button and a tip line, stacked vertically. Each child is
 * created and added in a property initializer, so the children are added, and drawn, in
 * declaration order. onMeasure measures every child and then reports viewWidth by viewHeight,
 * whatever the parent's specs. onLayout centers each child horizontally with parentCenterX and
 * places it at its topMargin, except coinCount, which is placed from coinIcon's bottom, and
 * tipsView, which is placed from confirmButton's bottom. Those two anchors must therefore be laid
 * out before the views that read them.
 */
package com.pelridor.selnerex.ui.homepartyroom.level

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.Gravity
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.widget.ScalableViewGroup

class ExploreResultView(context: Context) : ScalableViewGroup(context) {

    /**
     * Property initializers run in declaration order, so these sizes must stay above
     * backgroundView, which reads them.
     */
    val viewWidth = toRatio(323)
    val viewHeight = toRatio(481)

    val backgroundView: AppCompatImageView = AppCompatImageView(context).also {
        it.layoutParams = ScalableLayoutParams(viewWidth, viewHeight)
        it.setImageResource(R.drawable.bg_room_level_explore_result)
        addView(it)
    }

    val titleView: AppCompatTextView = AppCompatTextView(context).also {
        // The real bound comes from the AT_MOST specs in onMeasure.
        it.layoutParams = ScalableLayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
            topMargin = toRatio(59)
        }
        it.setTextColor(0xFFFFC11D.toInt())
        it.textSize = 24f
        it.text = it.context.getString(R.string.room_level_explore_result_title)
        it.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        addView(it)
    }

    val descriptionView: AppCompatTextView = AppCompatTextView(context).also {
        // The width is fixed at 280 design units and measured EXACTLY, so long text wraps inside
        // it and each line is centered by Gravity.CENTER.
        it.layoutParams = ScalableLayoutParams(toRatio(280), WRAP_CONTENT).apply {
            topMargin = toRatio(268)
        }
        it.setTextColor(Color.WHITE)
        it.textSize = 12f
        it.text = it.context.getString(R.string.room_level_explore_result_desc)
        it.gravity = Gravity.CENTER
        addView(it)
    }

    val coinIcon: AppCompatImageView = AppCompatImageView(context).also {
        it.layoutParams = ScalableLayoutParams(toRatio(54), toRatio(54)).apply {
            topMargin = toRatio(311)
        }
        it.setImageResource(R.drawable.ic_room_level_explore_result_coin)
        addView(it)
    }

    val coinCount: AppCompatTextView = AppCompatTextView(context).also {
        it.layoutParams = ScalableLayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
            // coinCount has no topMargin; onLayout places it from coinIcon's bottom minus
            // getMeasuredHeightWithMargin.
            bottomMargin = toRatio(3)
        }
        it.setTextColor(0xFFFFD85C.toInt())
        it.textSize = 10f
        it.text = "0"
        addView(it)
    }

    val confirmButton: AppCompatTextView = AppCompatTextView(context).also {
        it.layoutParams = ScalableLayoutParams(toRatio(122), toRatio(44)).apply {
            topMargin = toRatio(377)
        }
        it.setTextColor(0xFF742B04.toInt())
        it.textSize = 18f
        it.gravity = Gravity.CENTER
        it.typeface = Typeface.DEFAULT_BOLD
        it.setBackgroundResource(R.drawable.ic_room_level_task_explore_enable)
        it.text = it.context.getString(R.string.room_level_explore_result_ok)
        addView(it)
    }

    val tipsView: AppCompatTextView = AppCompatTextView(context).also {
        it.layoutParams = ScalableLayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
            // Unlike the other children, this margin is measured from confirmButton's bottom, not
            // from the panel's top.
            topMargin = toRatio(8)
        }
        it.setTextColor(0xFFFFF1C7.toInt())
        it.textSize = 11f
        it.text = it.context.getString(R.string.room_level_explore_result_tips)
        addView(it)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The final setMeasuredDimension call replaces whatever size super.onMeasure set.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        backgroundView.autoMeasure()

        // Both bounds use viewWidth, so the title can take up to the panel's width in either
        // direction.
        titleView.measure(
            viewWidth.toAtMostMeasureSpec(),
            viewWidth.toAtMostMeasureSpec()
        )

        descriptionView.measure(
            descriptionView.layoutParams.width.toExactlyMeasureSpec(),
            viewWidth.toAtMostMeasureSpec()
        )

        confirmButton.autoMeasure()

        tipsView.measure(
            viewWidth.toAtMostMeasureSpec(),
            viewWidth.toAtMostMeasureSpec()
        )

        coinIcon.autoMeasure()

        // The coin label may take up to the full panel size in each direction; its text decides
        // the real size.
        coinCount.measure(
            viewWidth.toAtMostMeasureSpec(),
            viewHeight.toAtMostMeasureSpec()
        )

        // The panel always reports its fixed design size, ignoring the incoming specs.
        setMeasuredDimension(viewWidth, viewHeight)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {

        // The background is centered horizontally and starts at the panel's top edge.
        backgroundView.layout(parentCenterX(backgroundView), 0)

        // If the layout params are not MarginLayoutParams, the view falls back to the panel's top,
        // y = 0.
        titleView.layout(
            parentCenterX(titleView),
            (titleView.layoutParams as? MarginLayoutParams)?.topMargin ?: 0
        )

        descriptionView.layout(
            parentCenterX(descriptionView),
            (descriptionView.layoutParams as? MarginLayoutParams)?.topMargin ?: 0
        )

        confirmButton.layout(
            parentCenterX(confirmButton),
            (confirmButton.layoutParams as? MarginLayoutParams)?.topMargin ?: 0
        )

        coinIcon.layout(
            parentCenterX(coinIcon),
            (coinIcon.layoutParams as? MarginLayoutParams)?.topMargin ?: 0
        )

        // coinIcon is laid out just above, so its bottom is current: with a top of 311 and a
        // height of 54 design units, the bottom is about 365, and coinCount's top is 365 minus the
        // value from getMeasuredHeightWithMargin, so the label sits against the icon's lower edge.
        coinCount.layout(
            coinCount.alignCenterX(coinIcon),
            coinIcon.bottom - coinCount.getMeasuredHeightWithMargin()
        )

        // confirmButton's bottom is read after it is laid out: 377 plus 44 gives 421, and the
        // 8-unit margin puts the tips at about 429 design units.
        tipsView.layout(
            parentCenterX(tipsView),
            confirmButton.bottom + ((tipsView.layoutParams as? MarginLayoutParams)?.topMargin ?: 0)
        )
    }
}
