/*
 * Builds a rewards screen from a tall background image, a title pushed below ScreenInfo.topInset,
 * a back button level with the title, and a RecyclerView filling the space under the title.
 * Children are added in declaration order, so the image is drawn beneath the others. onMeasure
 * sizes the title before the list, because the list's height is what remains after the title.
 * onLayout places the title before the back button and the list, since both derive their positions
 * from it.
 */
package com.pelridor.selnerex.ui.level

import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.marginStart
import androidx.core.view.marginTop
import androidx.recyclerview.widget.RecyclerView

import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.widget.ScalableViewGroup

import rankinglayout.AppConfig as ScreenInfo

class LevelRewardsPage(context: Context) : ScalableViewGroup(context) {

    init {
        setBackgroundColor(0xFF69A5FF.toInt())
    }

    val topBackground = AppCompatImageView(context).apply {
        layoutParams =
            ScalableViewGroup.ScalableLayoutParams(MATCH_PARENT, context.resources.getDimensionPixelSize(R.dimen.sw_dp_442))
        // FIT_XY stretches the image to its full width and exact dimen height, ignoring aspect
        // ratio.
        setImageResource(R.drawable.bg_user_level_game_level_rewards)
        scaleType = ImageView.ScaleType.FIT_XY
        this@LevelRewardsPage.addView(this)
    }

    val title = AppCompatTextView(context).apply {
        layoutParams = ScalableViewGroup.ScalableLayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
            // Keep the title clear of the top inset
            topMargin = ScreenInfo.topInset + getDp(7)
        }
        textSize = 16F
        setTextColor(context.getColor(R.color.white))
        typeface = Typeface.DEFAULT_BOLD
        text = context.getString(R.string.my_level_game_level_rewards_title)
        this@LevelRewardsPage.addView(this)
    }

    val backButton = AppCompatImageView(context).apply {
        layoutParams = ScalableViewGroup.ScalableLayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
            // onLayout uses this start margin as the button's x and passes isRtl() along with it.
            marginStart = getDp(10)
        }
        // The one-dp padding on each side makes the wrap-content button slightly larger than its
        // icon.
        setPadding(getDp(1), getDp(1), getDp(1), getDp(1))
        setImageResource(R.drawable.ic_user_info_back)
        this@LevelRewardsPage.addView(this)
    }

    val recyclerView = RecyclerView(context).apply {
        layoutParams = ScalableViewGroup.ScalableLayoutParams(MATCH_PARENT, MATCH_PARENT).apply {
            // This is the gap between the title's bottom and the list's top. onMeasure also
            // subtracts it, so the list's height matches the space below that gap.
            topMargin = getDp(15)
        }
        this@LevelRewardsPage.addView(this)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        topBackground.layout(0, 0)
        title.layout(parentCenterX(title), title.marginTop)
        // The y comes from alignCenterY(title), so the title must already be measured and laid out
        // by the line above.
        backButton.layout(backButton.marginStart, backButton.alignCenterY(title), isRtl())
        // title.bottom is only meaningful after title.layout has run above, which is why the list
        // is placed last.
        recyclerView.layout(0, title.bottom + recyclerView.marginTop)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // No setMeasuredDimension follows, so the page keeps whatever size super.onMeasure
        // records.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        title.autoMeasure()
        backButton.autoMeasure()
        topBackground.autoMeasure()

        // Example: a 2000 px height spec, with the title taking 150 px including its margin and a
        // 45 px list margin, leaves 1805 px for the list.
        val height = View.MeasureSpec.getSize(heightMeasureSpec)

        // The list fills the space left below the title
        recyclerView.measure(
            View.MeasureSpec.getSize(widthMeasureSpec).toExactlyMeasureSpec(),
            (height - (title.getMeasuredHeightWithMargin() + recyclerView.marginTop)).toExactlyMeasureSpec(),
        )
    }
}
