/*
 * Builds the level task dialog: a background at full screen width, a scrolling column holding a
 * header, a tab bar and two content panes, and a rule view laid over them that starts hidden. The
 * tab bar's two tabs call back into selectTab, which records the choice, restyles the tabs and
 * shows exactly one of the two panes, so only that pane takes space in the column. Sizes are fixed
 * at construction and again in onMeasure, and onLayout pins the scroll area and the rule view to
 * the bottom edge.
 */
package com.pelridor.selnerex.ui.homepartyroom.level

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible as shownAs
import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.widget.ScalableViewGroup
import com.pelridor.selnerex.utils.ScreenDimens

/**
 * 等级任务弹窗
 */
class LevelTaskDialogView
    (context: Context) : ScalableViewGroup(context) {

    // Width comes straight from the screen width with no toRatio, while the height does go through
    // toRatio.
    val totalWidth = ScreenDimens.screenWidth
    val totalHeight = toRatio(690)

    /**
     * 背景图片.
     */
    val backgroundImageView = AppCompatImageView(context).apply {
        layoutParams = ScalableLayoutParams(totalWidth, totalHeight)
        setImageResource(R.drawable.bg_room_level_task_dialog)
    }

    val scrollView = ScrollView(context).apply {
        // The scroll area is 650 of the 690 height; since onLayout bottom-aligns it, the top 40
        // show only the background.
        layoutParams = ScalableLayoutParams(totalWidth, toRatio(650))
        isVerticalScrollBarEnabled = false
    }

    // Sole child of the scroll view, with wrap-content height, so scrolling only comes into play
    // once the column grows taller than 650.
    val linearLayout = LinearLayout(context).apply {
        layoutParams = ScalableLayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        orientation = LinearLayout.VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
    }
    /**
     * 标题
     */
    internal val headerView = TaskTitleView(context).apply {
        layoutParams = ScalableLayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
    }

    // Tab clicks route back to this dialog's selectTab, so the tab state lives in the dialog and
    // not in the bar; updateTabStyle(0) here styles the bar before init calls selectTab(0) again.
    val tabView =
        TaskTabBar(context).apply {
            layoutParams = ScalableLayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                topMargin = toRatio(8)
                bottomMargin = toRatio(8)
            }
            weeklyExploreTab.setOnClickListener(this@LevelTaskDialogView::onWeeklyTabClick)
            dailyTaskTab.setOnClickListener(this@LevelTaskDialogView::onDailyTabClick)
            updateTabStyle(0)
        }


    // Shown only while tab 0 is selected.
    internal val exploreView = WeeklyTaskView(context)
        .apply {
            layoutParams = ScalableLayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
        }
    // Shown for any tab value other than 0.
    val weekLyTaskView = TaskExploreLayout(context).apply {
        layoutParams = ScalableLayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
    }

    /**
     * 帮助弹窗.
     */
    val helpWebview = RoomLevelTaskRuleView(context).apply {
        layoutParams = ScalableLayoutParams(totalWidth, toRatio(659))
        visibility = View.GONE
    }

    // 0 means the weekly explore tab and any other value the daily task tab; it changes only
    // through selectTab.
    var selectedTab = 0


    init {
        addView(backgroundImageView)

        addView(scrollView)

        scrollView.addView(linearLayout)

        linearLayout.addView(headerView)

        linearLayout.addView(tabView)

        linearLayout.addView(exploreView)

        linearLayout.addView(weekLyTaskView)

        // Added after the scroll view, so it draws above the scroll view once made visible; at 659
        // it is also taller than the 650 scroll area.
        addView(helpWebview)

        selectTab(0)
    }

    private fun onWeeklyTabClick(view: View) {
        selectTab(0)
    }

    private fun onDailyTabClick(view: View) {
        selectTab(1)
    }

    // Both visibility flags come from the same comparison, so exactly one pane is shown; shownAs
    // false sets GONE, which removes that pane's space from the column. Example: selectTab(2)
    // behaves like selectTab(1) here and in updateTabStyle.
    fun selectTab(tab: Int) {
        selectedTab = tab

        tabView.updateTabStyle(tab)

        exploreView.shownAs = tab == 0
        weekLyTaskView.shownAs = tab != 0
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        backgroundImageView.layout(x = 0, y = 0)

        // Bottom-aligned: y is the fixed 690-scaled height minus the child's own measured height.
        scrollView.layout(x = 0, y = measuredHeight - scrollView.measuredHeight)

        helpWebview.layout(x = 0, y = measuredHeight - helpWebview.measuredHeight)
    }

    // Only the direct children and headerView are measured here before the size is fixed to
    // totalWidth by totalHeight.
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        headerView.autoMeasure()
        backgroundImageView.autoMeasure()
        scrollView.autoMeasure()
        helpWebview.autoMeasure()

        setMeasuredDimension(totalWidth, totalHeight)
    }

    // Two fixed-width tabs, each with a red dot; the dots start GONE and are laid out only while
    // visible.
    class TaskTabBar(context: Context) : ScalableViewGroup(context) {
        val weeklyExploreTab = AppCompatTextView(context).apply {
            layoutParams = ScalableLayoutParams(toRatio(158), toRatio(50))
            text = context.getString(R.string.room_level_task_weekly_explore)
            textSize = 16f
            setTextColor(Color.parseColor("#FFC11D"))
            gravity = Gravity.CENTER
        }
        val redDotWeeklyExplore = View(context).apply {
            layoutParams = ScalableLayoutParams(toRatio(10), toRatio(10))
            setBackgroundResource(R.drawable.shape_room_task_red_dot)
            visibility = GONE
        }
        val dailyTaskTab = AppCompatTextView(context).apply {
            layoutParams = ScalableLayoutParams(toRatio(158), toRatio(50))
            text = context.getString(R.string.room_level_task_daily_task)
            textSize = 16f
            gravity = Gravity.CENTER
            setTextColor(Color.parseColor("#FFC11D"))
        }
        val redDotDailyTask = View(context).apply {
            layoutParams = ScalableLayoutParams(toRatio(10), toRatio(10))
            setBackgroundResource(R.drawable.shape_room_task_red_dot)
            visibility = GONE
        }


        init {
            addView(weeklyExploreTab)

            addView(redDotWeeklyExplore)

            addView(dailyTaskTab)

            addView(redDotDailyTask)
        }

        /**
         * Only 0 selects the weekly tab and every other value selects the daily tab, which matches
         * selectTab's choice of pane.
         */
        fun updateTabStyle(tab: Int) {
            if (tab == 0) {
                weeklyExploreTab.setBackgroundResource(R.drawable.ic_room_level_task_tab_selected)
                weeklyExploreTab.setTextColor(Color.parseColor("#FFC11D"))

                dailyTaskTab.setBackgroundResource(R.drawable.ic_room_level_task_tab_unselect)
                dailyTaskTab.setTextColor(Color.parseColor("#D8D8D8"))
            } else {
                weeklyExploreTab.setBackgroundResource(R.drawable.ic_room_level_task_tab_unselect)
                weeklyExploreTab.setTextColor(Color.parseColor("#D8D8D8"))

                dailyTaskTab.setBackgroundResource(R.drawable.ic_room_level_task_tab_selected)
                dailyTaskTab.setTextColor(Color.parseColor("#FFC11D"))
            }
        }

        override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
            // Tabs are 158 wide at x 10 and 198, leaving a gap of 30 between them.
            weeklyExploreTab.layout(x = toRatio(10), y = 0, rtlAware = isRtl())
            dailyTaskTab.layout(x = toRatio(198), y = 0, rtlAware = isRtl())

            // The dot's x is taken from the tab's left edge, so the tab has to be laid out first.
            // Left-to-right it sits at +134, so its 10-wide box ends 14 short of the tab's 158
            // width; right-to-left it sits at +14, the mirrored spot.
            if (redDotWeeklyExplore.isVisible) {
                redDotWeeklyExplore.layout(
                    x = weeklyExploreTab.left + if (isRtl()) {
                        toRatio(14)
                    } else {
                        toRatio(134)
                    },
                    y = 0
                )
            }
            if (redDotDailyTask.isVisible) {
                redDotDailyTask.layout(
                    x = dailyTaskTab.left + if (isRtl()) {
                        toRatio(14)
                    } else {
                        toRatio(134)
                    },
                    y = 0
                )
            }
        }

        /**
         * The bar's height is taken from the weekly tab's layout height, which is 50 scaled.
         */
        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            weeklyExploreTab.autoMeasure()
            dailyTaskTab.autoMeasure()
            redDotWeeklyExplore.autoMeasure()
            redDotDailyTask.autoMeasure()
            setMeasuredDimension(
                MeasureSpec.getSize(widthMeasureSpec).toExactlyMeasureSpec(),
                weeklyExploreTab.layoutParams.height.toExactlyMeasureSpec()
            )
        }
    }
}
