/*
 * Builds a full-screen page by hand in onMeasure and onLayout: a bold centered title, a back arrow
 * at the start edge, a ViewPager2 and a MagicIndicator. The title is measured and laid out first,
 * because the pager's height and every other child's vertical position depend on it. The indicator
 * and the pager both start just below the title. The indicator is added later, so it is drawn on
 * top of the pager's upper strip.
 */
package com.pelridor.selnerex.ui.level

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.marginStart
import androidx.core.view.marginTop
import androidx.viewpager2.widget.ViewPager2
import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.widget.ScalableViewGroup
import com.pelridor.selnerex.utils.DrawableUtils
import net.lucode.hackware.magicindicator.MagicIndicator
import rankinglayout.AppConfig

class GameLevelPagerLayout(context: Context) : ScalableViewGroup(context) {

    private val title: AppCompatTextView
    val backButton: AppCompatImageView
    val viewPager: ViewPager2
    val magicIndicator: MagicIndicator

    init {
        setBackgroundColor(Color.WHITE)

        title = AppCompatTextView(context).apply {
            layoutParams = ScalableLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                // AppConfig.topInset is added to the title's own gap. Every other child is placed
                // from title.bottom, so the whole page moves down with it.
                topMargin = AppConfig.topInset + getDp(7)
            }
            textSize = 16F
            setTextColor(DrawableUtils.getColor(resources, R.color.black))
            typeface = Typeface.DEFAULT_BOLD
            text = context.getString(R.string.my_level_title)
        }
        addView(title)

        backButton = AppCompatImageView(context).apply {
            layoutParams = ScalableLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                marginStart = getDp(10)
            }
            setPadding(getDp(1), getDp(1), getDp(1), getDp(1))
            setImageResource(R.drawable.uilib_arrow_left)
        }
        addView(backButton)

        viewPager = ViewPager2(context).apply {
            layoutParams = ScalableLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            ).apply {
                topMargin = getDp(15)
            }
        }
        addView(viewPager)

        magicIndicator = MagicIndicator(context).apply {
            layoutParams = ScalableLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                getDp(40)
            ).apply {
                topMargin = getDp(20)
            }
        }
        addView(magicIndicator)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        title.autoMeasure()
        backButton.autoMeasure()
        magicIndicator.autoMeasure()
        // The pager fills what is left below the title. For example, with a height of 2000 px, a
        // title taking 150 px with margins and a pager top margin of 45 px, the pager is measured
        // exactly 1805 px tall and as wide as this view.
        val height = View.MeasureSpec.getSize(heightMeasureSpec)
        viewPager.measure(
            (View.MeasureSpec.getSize(widthMeasureSpec)).toExactlyMeasureSpec(),
            (height - (title.getMeasuredHeightWithMargin() + viewPager.marginTop)).toExactlyMeasureSpec()
        )
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // The title must be laid out first, since the back button centers on it and the indicator
        // and pager are placed from title.bottom.
        title.layout(parentCenterX(title), title.marginTop)
        backButton.layout(
            backButton.marginStart,
            backButton.alignCenterY(title),
            isRtl()
        )
        // Both children start from title.bottom. The indicator's larger top margin puts it
        // slightly below the pager's top, so it overlaps the pager.
        magicIndicator.layout(0, title.bottom + magicIndicator.marginTop)
        viewPager.layout(0, title.bottom + viewPager.marginTop)
    }
}
