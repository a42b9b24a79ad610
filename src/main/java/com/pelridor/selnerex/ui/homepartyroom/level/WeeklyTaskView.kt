/*
 * Builds a card whose text, centre image and button stack down the view over three background
 * layers: a solid dark green panel, an image view and a drawable background. onMeasure measures
 * the content first and sums the description, centre image and button heights with margins into
 * mHeight. It then forces the two plain background views to that height, and this view takes the
 * screen width by mHeight. onLayout places the backgrounds and the description from the top edge
 * and puts each later item under the one before it. Children draw in the order added, so
 * backgrounds sit behind the content.
 */
package com.pelridor.selnerex.ui.homepartyroom.level

import android.content.Context
import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.widget.ScalableViewGroup
import com.pelridor.selnerex.utils.ScreenDimens

internal class WeeklyTaskView(context: Context) : ScalableViewGroup(context) {

    val totalWidth = ScreenDimens.screenWidth
    val backgroundViewColor: View
    val backgroundViewIcon: AppCompatImageView
    val backgroundView: View
    val description: AppCompatTextView
    val centerIcon: AppCompatImageView
    val exploreButton: AppCompatTextView

    init {
        backgroundViewColor = View(context).apply {
            // Its WRAP_CONTENT height is never used: onMeasure measures it exactly from mHeight,
            // less these two margins.
            layoutParams = ScalableLayoutParams(toRatio(350), ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                topMargin = toRatio(20)
                bottomMargin = toRatio(10)
            }
            setBackgroundColor(0xFF002F20.toInt())
        }
        addView(backgroundViewColor)

        backgroundViewIcon = AppCompatImageView(context).apply {
            layoutParams = ScalableLayoutParams(toRatio(342), toRatio(301)).apply {
                topMargin = toRatio(8)
            }
        }
        addView(backgroundViewIcon)

        backgroundView = View(context).apply {
            layoutParams = ScalableLayoutParams(toRatio(366), ViewGroup.LayoutParams.WRAP_CONTENT)
            setBackgroundResource(R.drawable.bg_room_level_task_explore)
        }
        addView(backgroundView)

        description = AppCompatTextView(context).apply {
            layoutParams = ScalableLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                topMargin = toRatio(39)
            }
            setTextColor(0xFFFFF1C7.toInt())
            setTextSize(12f)
            text = context.getString(R.string.room_level_task_weekly_description)
        }
        addView(description)

        centerIcon = AppCompatImageView(context).apply {
            layoutParams = ScalableLayoutParams(toRatio(239), toRatio(187)).apply {
                topMargin = toRatio(15)
            }
        }
        addView(centerIcon)

        exploreButton = AppCompatTextView(context).apply {
            // The 48 height is read back in onMeasure as an exact spec; minimumWidth keeps short
            // labels at least 120 scaled wide.
            layoutParams = ScalableLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, toRatio(48)).apply {
                topMargin = toRatio(30)
                bottomMargin = toRatio(42)
            }
            minimumWidth = toRatio(120)
            setTextSize(18f)
            gravity = Gravity.CENTER
            setPadding(getDp(16), 0, getDp(16), 0)
            typeface = Typeface.DEFAULT_BOLD
        }
        addView(exploreButton)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        backgroundView.layout(parentCenterX(backgroundView), 0)
        backgroundViewColor.layout(
            parentCenterX(backgroundViewColor),
            (backgroundViewColor.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
        )
        backgroundViewIcon.layout(
            parentCenterX(backgroundViewIcon),
            (backgroundViewIcon.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
        )
        // Positioned by its own top margin from this view's top, not below another child, so the
        // 39 margin is the text's distance from the top edge.
        description.layout(
            parentCenterX(description),
            (description.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
        )
        // Placed at a fixed scaled left offset of 57, not at parentCenterX; its top is the
        // description's bottom plus its 15 margin, so the description must be laid out first.
        centerIcon.layout(
            toRatio(57),
            description.bottom + ((centerIcon.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin
                ?: 0)
        )
        // Depends on centerIcon.bottom, so it must follow the centerIcon layout call.
        exploreButton.layout(
            parentCenterX(exploreButton),
            centerIcon.bottom + ((exploreButton.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin
                ?: 0)
        )
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        backgroundView.autoMeasure()
        backgroundViewIcon.autoMeasure()
        // Exactly 300 scaled wide so the text wraps at that width; its height may grow up to the
        // screen width.
        description.measure(
            toRatio(300).toExactlyMeasureSpec(),
            totalWidth.toAtMostMeasureSpec()
        )
        centerIcon.autoMeasure()
        exploreButton.measure(
            totalWidth.toAtMostMeasureSpec(),
            exploreButton.layoutParams.height.toExactlyMeasureSpec()
        )
        // The background image view is not part of this sum, so its 301 scaled height does not
        // change this view's height.
        val mHeight = description.getMeasuredHeightWithMargin() + centerIcon.getMeasuredHeightWithMargin() +
                exploreButton.getMeasuredHeightWithMargin()
        backgroundView.measure(
            backgroundView.layoutParams.width.toExactlyMeasureSpec(),
            mHeight.toExactlyMeasureSpec()
        )
        // The panel is shortened by its own margins: if they scale to 20 and 10 and mHeight is
        // 400, the panel is 400 - 20 - 10 = 370 tall, laid out from y 20.
        backgroundViewColor.measure(
            backgroundViewColor.layoutParams.width.toExactlyMeasureSpec(),
            (mHeight - ((backgroundViewColor.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin
                ?: 0) - ((backgroundViewColor.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin
                ?: 0)).toExactlyMeasureSpec()
        )
        setMeasuredDimension(totalWidth, mHeight)
    }
}
