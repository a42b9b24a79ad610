/*
 * Builds a screen with a full-width header image, a RecyclerView and a reward icon, all placed in
 * code rather than from a layout file. onMeasure sizes the list so that it stops where the icon's
 * slot begins, and onLayout must put the icon at that same spot, so a change to one needs the same
 * change in the other. The children are added in the order header, list, icon, so the list draws
 * over the header and the icon draws over the list.
 */
package com.pelridor.selnerex.ui.level

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.widget.ScalableViewGroup

class GameLevelView(context: Context) : ScalableViewGroup(context) {

    val topBackground: AppCompatImageView
    val recyclerView: RecyclerView
    val rewardIcon: AppCompatImageView

    init {
        setBackgroundColor(-0x0d0906)
        val topBackground = AppCompatImageView(context)
        topBackground.layoutParams = ScalableLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                topBackground.resources.getDimensionPixelSize(R.dimen.sw_dp_352))
        topBackground.setImageResource(R.drawable.bg_my_level_game_level)
        topBackground.scaleType = ImageView.ScaleType.FIT_XY
        addView(topBackground)
        this.topBackground = topBackground
        val recyclerView = RecyclerView(context)
        recyclerView.layoutParams = ScalableLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT).apply {
            // onMeasure and onLayout both read this margin back from the params, so changing it
            // here moves the list's top edge and shrinks its height at the same time.
            topMargin = recyclerView.resources.getDimensionPixelSize(R.dimen.sw_dp_60)
        }
        addView(recyclerView)
        this.recyclerView = recyclerView
        val rewardIcon = AppCompatImageView(context)
        rewardIcon.layoutParams = ScalableLayoutParams(
                rewardIcon.resources.getDimensionPixelSize(R.dimen.sw_dp_73),
                rewardIcon.resources.getDimensionPixelSize(R.dimen.sw_dp_67)).apply {
            // onMeasure and onLayout work from the icon's measured size with margin, so these
            // margins move the icon and also shorten the list.
            bottomMargin = rewardIcon.resources.getDimensionPixelSize(R.dimen.sw_dp_53)
            rightMargin = rewardIcon.resources.getDimensionPixelSize(R.dimen.sw_dp_5)
        }
        rewardIcon.setImageResource(R.drawable.ic_game_level_rewards_entrance)
        addView(rewardIcon)
        this.rewardIcon = rewardIcon
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // super.onMeasure runs first, and this method never calls setMeasuredDimension, so the
        // view's own size comes from the parent class; the children are measured afterwards.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val myWidth = MeasureSpec.getSize(widthMeasureSpec)
        val myHeight = MeasureSpec.getSize(heightMeasureSpec)
        this.topBackground.autoMeasure()
        this.rewardIcon.autoMeasure()
        // The list's height is the parent height minus its top margin and the reward icon's corner
        // below it, so the icon covers no row. For example, 1000 minus a 180 margin and a 240 icon
        // gives 580. Params that aren't MarginLayoutParams count as margin 0.
        this.recyclerView.measure(
                myWidth.toExactlyMeasureSpec(),
                (myHeight - ((recyclerView.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin
                        ?: 0) - rewardIcon.getMeasuredHeightWithMargin()).toExactlyMeasureSpec())
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        this.topBackground.layout(0, 0)
        // x is 0 and y is the top margin, the same value that onMeasure subtracts from the list's
        // height, so the list's bottom lands on the icon slot's top.
        this.recyclerView.layout(0,
                (recyclerView.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0)
        // The icon goes in the bottom-right corner. For example, a 1080 by 1920 view with an icon
        // of 200 by 240 including margins puts the icon at (880, 1680). isRtl() is passed along.
        this.rewardIcon.layout((measuredWidth - rewardIcon.getMeasuredWidthWithMargin()),
                (measuredHeight - rewardIcon.getMeasuredHeightWithMargin()), isRtl())
    }
}
