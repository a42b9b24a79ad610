/*
 * Draws one reward row: an optional tip line above a rounded card, a fill over the card whose
 * width follows progress / progressMax, a level badge at the card's left and up to four reward
 * icons at its right. onMeasure sizes the card to this view's width minus its margins and derives
 * the fill width from the card. onLayout then places the tip, then the card, then everything else
 * relative to the card. Tip visibility decides both the measured height and where the card sits,
 * so both methods must branch on it the same way.
 */
package com.pelridor.selnerex.ui.level

import android.content.Context
import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.marginBottom
import androidx.core.view.marginLeft
import androidx.core.view.marginRight
import androidx.core.view.marginTop
import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.widget.ScalableViewGroup

class GameLevelRewardView(context: Context) : ScalableViewGroup(context) {

    val tips: AppCompatTextView
    val itemBackground: View
    /**
     * The fill is measured at itemBackground.measuredWidth * progress / progressMax. Multiplying
     * before dividing keeps Int precision: a 900 px card with progress 2 of 3 gives a 600 px fill.
     * A progress above progressMax makes the fill wider than the card.
     */
    val progressView: View
    val levelText: AppCompatTextView
    val rewardIcon1: AppCompatImageView
    val rewardIcon2: AppCompatImageView
    val rewardIcon3: AppCompatImageView
    val rewardIcon4: AppCompatImageView

    /**
     * The fill width is computed in onMeasure, so a new value asks for a new layout pass.
     */
    var progress = 0
        set(value) {
            field = value
            requestLayout()
        }
    /**
     * This has no setter hook, so a change only shows after some other layout request. It is the
     * divisor in onMeasure and must not be 0, or the Int division throws.
     */
    var progressMax = 1

    init {
        tips = AppCompatTextView(context).apply {
            layoutParams = ScalableLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                leftMargin = context.resources.getDimensionPixelSize(R.dimen.sw_dp_16)
                rightMargin = context.resources.getDimensionPixelSize(R.dimen.sw_dp_16)
                topMargin = context.resources.getDimensionPixelSize(R.dimen.sw_dp_22)
            }
            textSize = 13F
            text = context.getString(R.string.user_level_game_level_rewards_tips)
            setTextColor(context.resources.getColor(R.color.configColor45White))
        }
        addView(tips)

        itemBackground = View(context).apply {
            layoutParams = ScalableLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                context.resources.getDimensionPixelSize(R.dimen.sw_dp_70)
            ).apply {
                leftMargin = context.resources.getDimensionPixelSize(R.dimen.sw_dp_16)
                rightMargin = context.resources.getDimensionPixelSize(R.dimen.sw_dp_16)
                topMargin = context.resources.getDimensionPixelSize(R.dimen.sw_dp_20)
                bottomMargin = context.resources.getDimensionPixelSize(R.dimen.sw_dp_10)
            }
            setBackgroundResource(R.drawable.shape_white_round_12)
        }
        addView(itemBackground)

        progressView = View(context).apply {
            layoutParams = ScalableLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            setBackgroundResource(R.drawable.bg_game_level_rewards_item_progress)
        }
        addView(progressView)

        levelText = AppCompatTextView(context).apply {
            layoutParams = ScalableLayoutParams(
                context.resources.getDimensionPixelSize(R.dimen.sw_dp_84),
                context.resources.getDimensionPixelSize(R.dimen.sw_dp_30)
            ).apply {
                leftMargin = context.resources.getDimensionPixelSize(R.dimen.sw_dp_12)
            }
            textSize = 16F
            gravity = Gravity.CENTER
            setTextColor(context.resources.getColor(R.color.white))
            typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD_ITALIC)
            setBackgroundResource(R.drawable.bg_game_level_rewards_item_level)
        }
        addView(levelText)

        rewardIcon1 = AppCompatImageView(context).apply {
            layoutParams = ScalableLayoutParams(
                context.resources.getDimensionPixelSize(R.dimen.sw_dp_48),
                context.resources.getDimensionPixelSize(R.dimen.sw_dp_48)
            ).apply {
                // All four icons are placed at the card's right edge minus their width and right
                // margin. These growing right margins alone keep the icons in separate slots, with
                // the first icon nearest the edge.
                rightMargin = context.resources.getDimensionPixelSize(R.dimen.sw_dp_12)
            }
        }
        addView(rewardIcon1)

        rewardIcon2 = AppCompatImageView(context).apply {
            layoutParams = ScalableLayoutParams(
                context.resources.getDimensionPixelSize(R.dimen.sw_dp_48),
                context.resources.getDimensionPixelSize(R.dimen.sw_dp_48)
            ).apply {
                rightMargin = context.resources.getDimensionPixelSize(R.dimen.sw_dp_68)
            }
        }
        addView(rewardIcon2)

        rewardIcon3 = AppCompatImageView(context).apply {
            layoutParams = ScalableLayoutParams(
                context.resources.getDimensionPixelSize(R.dimen.sw_dp_48),
                context.resources.getDimensionPixelSize(R.dimen.sw_dp_48)
            ).apply {
                rightMargin = context.resources.getDimensionPixelSize(R.dimen.sw_dp_124)
            }
        }
        addView(rewardIcon3)

        rewardIcon4 = AppCompatImageView(context).apply {
            layoutParams = ScalableLayoutParams(
                context.resources.getDimensionPixelSize(R.dimen.sw_dp_48),
                context.resources.getDimensionPixelSize(R.dimen.sw_dp_48)
            ).apply {
                rightMargin = context.resources.getDimensionPixelSize(R.dimen.sw_dp_180)
            }
        }
        addView(rewardIcon4)
    }

    /**
     * Indexes 0 to 2 map to the first three icons. Any other index, including negative or larger
     * ones, returns rewardIcon4.
     */
    fun getRewardIconAt(index: Int) =
        when (index) {
            0 -> rewardIcon1
            1 -> rewardIcon2
            2 -> rewardIcon3
            else -> rewardIcon4
        }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // super.onMeasure runs first, but setMeasuredDimension at the end replaces its result with
        // this width and the height worked out from the children.
        val width = View.MeasureSpec.getSize(widthMeasureSpec)

        // The tip gets the parent's height spec unchanged and an exact width between its margins,
        // so its text can wrap onto several lines.
        tips.measure(
            (width - tips.marginLeft - tips.marginRight).toExactlyMeasureSpec(),
            heightMeasureSpec
        )
        // The card height comes straight from its layout params, which hold a fixed dimension, so
        // it is measured exactly at that size.
        itemBackground.measure(
            (width - itemBackground.marginLeft - itemBackground.marginRight).toExactlyMeasureSpec(),
            itemBackground.layoutParams.height.toExactlyMeasureSpec()
        )
        // The progress fill covers the share of the background given by progress / progressMax
        progressView.measure(
            (itemBackground.measuredWidth * progress / progressMax).toExactlyMeasureSpec(),
            itemBackground.measuredHeight.toExactlyMeasureSpec()
        )
        // With the tip shown, the height covers the tip and the card with their margins. Without
        // the tip the card sits at y 0, so only its height and bottom margin count and its top
        // margin is dropped.
        val measureHeight = if (tips.visibility == View.VISIBLE) {
            tips.getMeasuredHeightWithMargin() + itemBackground.getMeasuredHeightWithMargin()
        } else {
            itemBackground.measuredHeight + itemBackground.marginBottom
        }

        // These children are measured after the height is settled and do not add to it.
        levelText.autoMeasure()
        rewardIcon1.autoMeasure()
        rewardIcon2.autoMeasure()
        rewardIcon3.autoMeasure()
        rewardIcon4.autoMeasure()

        setMeasuredDimension(width, measureHeight)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        if (tips.visibility == VISIBLE) {
            tips.layout(parentCenterX(tips), tips.marginTop)
            itemBackground.layout(
                parentCenterX(itemBackground),
                tips.bottom + itemBackground.marginTop
            )
        } else {
            // This matches the hidden-tip branch of onMeasure, which left out the card's top
            // margin.
            itemBackground.layout(parentCenterX(itemBackground), 0)
        }
        // The fill starts at the card's top-left corner and is as tall as the card, so it covers
        // the card from that edge.
        progressView.layout(itemBackground.left, itemBackground.top, isRtl())
        // The badge is inset from the card's left by its own left margin and centered on the card
        // vertically.
        levelText.layout(
            itemBackground.left + levelText.marginLeft,
            levelText.alignCenterY(itemBackground),
            isRtl()
        )
        // Icons that are not VISIBLE are skipped here and are not laid out at all.
        if (rewardIcon1.visibility == View.VISIBLE) {
            rewardIcon1.layout(
                itemBackground.right - rewardIcon1.getMeasuredWidthWithMargin(),
                rewardIcon1.alignCenterY(itemBackground),
                isRtl()
            )
        }
        if (rewardIcon2.visibility == View.VISIBLE) {
            rewardIcon2.layout(
                itemBackground.right - rewardIcon2.getMeasuredWidthWithMargin(),
                rewardIcon2.alignCenterY(itemBackground),
                isRtl()
            )
        }
        if (rewardIcon3.visibility == View.VISIBLE) {
            rewardIcon3.layout(
                itemBackground.right - rewardIcon3.getMeasuredWidthWithMargin(),
                rewardIcon3.alignCenterY(itemBackground),
                isRtl()
            )
        }
        if (rewardIcon4.visibility == View.VISIBLE) {
            rewardIcon4.layout(
                itemBackground.right - rewardIcon4.getMeasuredWidthWithMargin(),
                rewardIcon4.alignCenterY(itemBackground),
                isRtl()
            )
        }
    }
}
