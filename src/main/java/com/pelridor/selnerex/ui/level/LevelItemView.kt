/*
 * Draws one row of a level table as three equal columns: an icon, the level labels and the
 * experience values, over a background with a divider along its bottom. The bind methods rebuild
 * the two label columns from the data, with one fixed-height text per level, and set the highlight
 * state. onMeasure then sizes every child from the level column's height, and onLayout gets the
 * column width back from the background's width. The row's height is that column's height plus the
 * bottom spacer when the spacer is shown.
 */
package com.pelridor.selnerex.ui.level

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.widget.ScalableViewGroup
import com.pelridor.xchat_core.utils.ImageLoadUtils
import gamelevel.LevelState
import gamelevel.LiteLevelState

class LevelItemView(context: Context) : ScalableViewGroup(context) {

    val itemBackground: View
    val icon: AppCompatImageView
    val linearlayoutLevel: LinearLayout
    val linearlayoutExp: LinearLayout
    val bottomLine: View
    /**
     * Starts as GONE, and only a highlighted bind shows it. It is measured but never laid out, so
     * all it adds is height below the background.
     */
    val bottomSpace: View

    init {
        val itemBackground = View(context)
        itemBackground.layoutParams = ScalableLayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        itemBackground.setBackgroundColor(-0x01)
        addView(itemBackground)
        this.itemBackground = itemBackground
        val icon = AppCompatImageView(context)
        icon.layoutParams = ScalableLayoutParams(
            context.resources.getDimensionPixelSize(R.dimen.sw_dp_34),
            context.resources.getDimensionPixelSize(R.dimen.sw_dp_34)
        )
        icon.scaleType = ImageView.ScaleType.FIT_CENTER
        addView(icon)
        this.icon = icon
        val levelColumn = LinearLayout(context)
        levelColumn.layoutParams = ScalableLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        levelColumn.orientation = LinearLayout.VERTICAL
        addView(levelColumn)
        this.linearlayoutLevel = levelColumn
        val expColumn = LinearLayout(context)
        expColumn.layoutParams = ScalableLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        expColumn.orientation = LinearLayout.VERTICAL
        addView(expColumn)
        this.linearlayoutExp = expColumn
        val bottomLine = View(context)
        bottomLine.layoutParams = ScalableLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            getDp(1)
        )
        bottomLine.setBackgroundColor(-0x121213)
        addView(bottomLine)
        this.bottomLine = bottomLine
        val bottomSpace = View(context)
        bottomSpace.layoutParams = ScalableLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            context.resources.getDimensionPixelSize(R.dimen.sw_dp_30)
        )
        bottomSpace.visibility = View.GONE
        addView(bottomSpace)
        this.bottomSpace = bottomSpace
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val myWidth = MeasureSpec.getSize(widthMeasureSpec)
        // Two side gutters are subtracted and the rest is split into three with integer division.
        // For 1000 px with 48 px gutters, (1000 - 96) / 3 = 301, and the leftover pixel goes
        // unused.
        val itemWidth = (myWidth - context.resources.getDimensionPixelSize(R.dimen.sw_dp_16) * 2) / 3
        // 图标
        icon.autoMeasure()
        // 等级 / 经验列
        linearlayoutLevel.measure(
            itemWidth.toExactlyMeasureSpec(),
            heightMeasureSpec
        )
        // Both columns get the parent's height spec. They hold the same number of rows of equal
        // height, and only the level column's height is used below.
        linearlayoutExp.measure(
            itemWidth.toExactlyMeasureSpec(),
            heightMeasureSpec
        )
        // 背景
        itemBackground.measure(
            (itemWidth * 3).toExactlyMeasureSpec(),
            linearlayoutLevel.measuredHeight.toExactlyMeasureSpec()
        )
        // 底部分割线
        bottomLine.measure(
            (itemWidth * 3).toExactlyMeasureSpec(),
            bottomLine.layoutParams.height.toExactlyMeasureSpec()
        )
        bottomSpace.autoMeasure()
        // For example, three 126 px labels make a 378 px column. A highlighted row with a 90 px
        // spacer then measures 468.
        setMeasuredDimension(
            myWidth,
            linearlayoutLevel.measuredHeight + if (bottomSpace.visibility == View.VISIBLE) bottomSpace.measuredHeight else 0
        )
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // The background was measured to exactly three column widths, so dividing by 3 gives back
        // onMeasure's itemWidth. With left 48, itemWidth 301 and a 102 px icon, the icon's x is 48
        // + 150 - 51 = 147, the middle of the first column.
        val itemWidth = itemBackground.measuredWidth / 3
        // The background is placed first because the icon, the experience column and the divider
        // all take their positions from its left or bottom.
        itemBackground.layout(parentCenterX(itemBackground), 0)
        // 纵向居中
        icon.layout(
            itemBackground.left + itemWidth / 2 - icon.measuredWidth / 2,
            icon.alignCenterY(itemBackground),
            isRtl()
        )
        // Placed with parentCenterX like the background. It is one itemWidth wide, so it sits in
        // the middle column.
        linearlayoutLevel.layout(parentCenterX(linearlayoutLevel), 0)
        // Third column: two column widths in from the background's left, with isRtl() passed
        // along.
        linearlayoutExp.layout(itemBackground.left + itemWidth * 2, 0, isRtl())
        // The divider starts at the background's left and ends at its bottom edge, so it is drawn
        // inside the background.
        bottomLine.layout(itemBackground.left, itemBackground.bottom - bottomLine.measuredHeight)
    }

    /**
     * Removes all labels before adding new ones, so a reused row keeps nothing from its old data.
     * An empty level list leaves both columns empty.
     */
    fun bindUserLevel(data: LevelState, highlighted: Boolean) {
        linearlayoutLevel.removeAllViews()
        linearlayoutExp.removeAllViews()
        data.levels.forEach {
            //----------------------------- 等级 -----------------------------------
            val levelView = AppCompatTextView(context)
            levelView.layoutParams = ScalableLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                levelView.context.resources.getDimensionPixelSize(R.dimen.sw_dp_42)
            )
            // For example, level 5 shows as "Lv5" and its exp shows as plain digits.
            // setTextSize(14f) uses sp.
            levelView.text = "Lv${it.level}"
            levelView.gravity = Gravity.CENTER
            levelView.setTextColor(-0xcccccd)
            levelView.setTextSize(14f)
            linearlayoutLevel.addView(levelView)
            //----------------------------- 经验 -----------------------------------
            val expView = AppCompatTextView(context)
            expView.layoutParams = ScalableLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                expView.context.resources.getDimensionPixelSize(R.dimen.sw_dp_42)
            )
            expView.text = it.exp.toString()
            expView.gravity = Gravity.CENTER
            expView.setTextColor(-0xcccccd)
            expView.setTextSize(14f)
            linearlayoutExp.addView(expView)
        }
        // An image loads only when the icon value is non-null and non-empty. Otherwise the icon
        // view keeps whatever it showed before.
        if (data.selectedIcon?.icon?.isNotEmpty() == true) {
            ImageLoadUtils.loadImage(
                context,
                data.selectedIcon?.icon,
                icon
            )
        }
        // Both branches set the background and the spacer, so a reused row never keeps the other
        // state.
        if (highlighted) {
            itemBackground.setBackgroundResource(R.drawable.shape_white_bottom_round_16)
            bottomSpace.visibility = View.VISIBLE
        } else {
            itemBackground.setBackgroundColor(-0x01)
            bottomSpace.visibility = View.GONE
        }
    }

    /**
     * Takes the same steps as bindUserLevel but for a LiteLevelState, so the row's look is defined
     * in two places.
     */
    fun bindGameLevel(data: LiteLevelState, highlighted: Boolean) {
        linearlayoutLevel.removeAllViews()
        linearlayoutExp.removeAllViews()
        data.levels.forEach {
            //----------------------------- 等级 -----------------------------------
            val levelView = AppCompatTextView(context)
            levelView.layoutParams = ScalableLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                levelView.context.resources.getDimensionPixelSize(R.dimen.sw_dp_42)
            )
            levelView.text = "Lv${it.level}"
            levelView.gravity = Gravity.CENTER
            levelView.setTextColor(-0xcccccd)
            levelView.setTextSize(14f)
            linearlayoutLevel.addView(levelView)
            //----------------------------- 经验 -----------------------------------
            val expView = AppCompatTextView(context)
            expView.layoutParams = ScalableLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                expView.context.resources.getDimensionPixelSize(R.dimen.sw_dp_42)
            )
            expView.text = it.exp.toString()
            expView.gravity = Gravity.CENTER
            expView.setTextColor(-0xcccccd)
            expView.setTextSize(14f)
            linearlayoutExp.addView(expView)
        }
        if (data.selectedIcon?.icon?.isNotEmpty() == true) {
            ImageLoadUtils.loadImage(
                context,
                data.selectedIcon?.icon,
                icon
            )
        }
        if (highlighted) {
            itemBackground.setBackgroundResource(R.drawable.shape_white_bottom_round_16)
            bottomSpace.visibility = View.VISIBLE
        } else {
            itemBackground.setBackgroundColor(-0x01)
            bottomSpace.visibility = View.GONE
        }
    }
}
