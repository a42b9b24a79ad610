/*
 * Builds a fixed-size card entirely in code: a top banner, a title, a content panel with a badge
 * pinned to its top corner, an icon, and three text lines stacked inside the panel. The
 * constructor creates and adds every child. onMeasure sizes each child, mostly against totalWidth
 * and totalHeight, and always reports totalWidth by totalHeight. onLayout then places the children
 * top to bottom, so it relies on onMeasure having run first. todayExp gets no text here, so
 * whatever it shows must be set from outside.
 */
package com.pelridor.selnerex.ui.level

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.TextViewCompat
import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.widget.ScalableViewGroup

/**
 * Lint expects custom views to offer a (Context, AttributeSet) constructor; suppressing that
 * warning means this view can only be created from code, not inflated from XML.
 */
@SuppressLint("ViewConstructor")
class LevelUpgradeView(context: Context) : ScalableViewGroup(context) {

    /**
     * Fixed outer size that onMeasure reports whatever specs the parent passes, also used as the
     * upper bound for most children.
     */
    val totalWidth = context.resources.getDimensionPixelSize(R.dimen.sw_dp_323)
    val totalHeight = context.resources.getDimensionPixelSize(R.dimen.sw_dp_297)

    val topBackground: View

    val title: AppCompatTextView

    val contentBackground: View

    val todayExp: AppCompatTextView

    val icon: View

    val playGameText: AppCompatTextView

    val tipsExp: AppCompatTextView

    val tipsExpDescription: AppCompatTextView

    init {
        setBackgroundResource(R.drawable.shape_white_sw_18)
        topBackground = View(context).apply {
            // onMeasure reads this height back as an exact spec, so changing it here is what
            // changes the banner's height.
            layoutParams = ScalableLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                context.resources.getDimensionPixelSize(R.dimen.sw_dp_65)
            )
            setBackgroundResource(R.drawable.bg_game_level_how_to_upgrade)
            addView(this)
        }
        title = AppCompatTextView(context).apply {
            layoutParams = ScalableLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                // onLayout uses this margin directly as the title's y position inside the card.
                topMargin = context.resources.getDimensionPixelSize(R.dimen.sw_dp_18)
            }
            maxLines = 1
            gravity = Gravity.CENTER
            // With maxLines 1, autosize picks 22 dp and drops to 18 dp only when the title does
            // not fit the card width.
            TextViewCompat.setAutoSizeTextTypeUniformWithPresetSizes(
                this,
                intArrayOf(22, 18),
                TypedValue.COMPLEX_UNIT_DIP
            )
            // The ARGB literal is beyond Int range, so Kotlin types it as Long; toInt() keeps the
            // same bits as a colour int.
            setTextColor(0xFF6372D5.toInt())
            textSize = 22f
            typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD_ITALIC)
            text = context.getString(R.string.my_level_how_to_upgrade)
            addView(this)
        }

        contentBackground = View(context).apply {
            layoutParams = ScalableLayoutParams(
                context.resources.getDimensionPixelSize(R.dimen.sw_dp_140),
                context.resources.getDimensionPixelSize(R.dimen.sw_dp_202)
            ).apply {
                // Read by onLayout as the panel's absolute y within the card, not as an offset
                // from the banner.
                topMargin = context.resources.getDimensionPixelSize(R.dimen.sw_dp_71)
            }
            setBackgroundResource(R.drawable.shape_eef0fd_12)
            addView(this)
        }
        todayExp = AppCompatTextView(context).apply {
            layoutParams = ScalableLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // Wraps its content: onMeasure gives it only AT_MOST bounds, and onLayout pins it to
            // the panel's top edge.
            setBackgroundResource(R.drawable.shape_game_level_today_exp)
            setTextColor(Color.WHITE)
            textSize = 10f
            setPadding(
                context.resources.getDimensionPixelSize(R.dimen.sw_dp_8),
                context.resources.getDimensionPixelSize(R.dimen.sw_dp_3),
                context.resources.getDimensionPixelSize(R.dimen.sw_dp_8),
                context.resources.getDimensionPixelSize(R.dimen.sw_dp_3)
            )
            addView(this)
        }
        icon = View(context).apply {
            layoutParams = ScalableLayoutParams(
                context.resources.getDimensionPixelSize(R.dimen.sw_dp_56),
                context.resources.getDimensionPixelSize(R.dimen.sw_dp_56)
            ).apply {
                // Unlike the title and panel margins, onLayout adds this margin to
                // contentBackground.top, so it is measured from the panel rather than the card.
                topMargin = context.resources.getDimensionPixelSize(R.dimen.sw_dp_31)
            }
            setBackgroundResource(R.drawable.ic_game_level_how_to_upgrade_icon)
            addView(this)
        }

        playGameText = AppCompatTextView(context).apply {
            layoutParams = ScalableLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                // Added in onLayout to the icon's bottom edge, which opens the gap between the
                // icon and this text.
                topMargin = context.resources.getDimensionPixelSize(R.dimen.sw_dp_6)
            }
            setTextColor(0xff333333.toInt())
            textSize = 14f
            typeface = Typeface.DEFAULT_BOLD
            text = context.getString(R.string.my_level_game_upgrade_play_game)
            addView(this)
        }

        tipsExp = AppCompatTextView(context).apply {
            layoutParams = ScalableLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                topMargin = context.resources.getDimensionPixelSize(R.dimen.sw_dp_6)
            }
            setTextColor(0xff333333.toInt())
            textSize = 12f
            gravity = Gravity.CENTER
            maxLines = 1
            text = context.getString(R.string.my_level_game_upgrade_tips_exp_title)
            addView(this)
        }
        tipsExpDescription = AppCompatTextView(context).apply {
            layoutParams = ScalableLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                context.resources.getDimensionPixelSize(R.dimen.sw_dp_68)
            )
            setTextColor(0xff333333.toInt())
            textSize = 10f
            // Text shrinks through these sizes, from 10 down to 6 dp, until it fits the fixed box
            // onMeasure gives it, wrapping over several lines if needed.
            TextViewCompat.setAutoSizeTextTypeUniformWithPresetSizes(
                this,
                intArrayOf(6, 7, 8, 9, 10),
                TypedValue.COMPLEX_UNIT_DIP
            )
            gravity = Gravity.CENTER
            text = context.getString(R.string.my_level_game_upgrade_tips_exp_description)
            addView(this)
        }
    }

    /**
     * The order matters: the badge depends on the panel's edges, and each lower text depends on
     * the bottom of the view laid out just before it. Margins are read through a safe cast that
     * falls back to 0.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        topBackground.layout(0, 0)
        title.layout(
            parentCenterX(title),
            (title.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
        )
        contentBackground.layout(
            parentCenterX(contentBackground),
            (contentBackground.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
        )
        todayExp.layout(
            contentBackground.right - todayExp.getMeasuredWidthWithMargin(),
            contentBackground.top,
            isRtl()
        )
        icon.layout(
            parentCenterX(icon),
            contentBackground.top + ((icon.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0)
        )
        playGameText.layout(
            parentCenterX(playGameText),
            (icon.bottom + ((playGameText.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0))
        )
        tipsExp.layout(
            parentCenterX(tipsExp),
            (playGameText.bottom + ((tipsExp.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0))
        )
        // Sits right under tipsExp with no margin added.
        tipsExpDescription.layout(
            parentCenterX(tipsExpDescription),
            tipsExp.bottom
        )
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Title height is 26 scaled by ratio and truncated, e.g. ratio 1.5 gives 39 px.
        title.measure(
            totalWidth.toExactlyMeasureSpec(),
            (26 * ratio).toInt().toExactlyMeasureSpec()
        )
        contentBackground.autoMeasure()
        todayExp.measure(totalWidth.toAtMostMeasureSpec(), totalHeight.toAtMostMeasureSpec())
        // A plain View given an AT_MOST spec takes the full spec size, so the banner spans
        // totalWidth even though its MATCH_PARENT width is not used here.
        topBackground.measure(
            totalWidth.toAtMostMeasureSpec(),
            topBackground.layoutParams.height.toExactlyMeasureSpec()
        )
        icon.autoMeasure()
        playGameText.measure(totalWidth.toAtMostMeasureSpec(), totalHeight.toAtMostMeasureSpec())
        // Exact panel width, so the centred text lines up with the panel, which onLayout also
        // centres.
        tipsExp.measure(
            contentBackground.measuredWidth.toExactlyMeasureSpec(),
            totalHeight.toAtMostMeasureSpec()
        )
        tipsExpDescription.measure(
            contentBackground.measuredWidth.toExactlyMeasureSpec(),
            (contentBackground.measuredHeight - icon.getMeasuredHeightWithMargin() - playGameText.getMeasuredHeightWithMargin() - tipsExp.getMeasuredHeightWithMargin()).toExactlyMeasureSpec()
        )
        setMeasuredDimension(totalWidth, totalHeight)
    }
}
