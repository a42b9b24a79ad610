/*
 * Builds a fixed panel the width of the screen, made of stacked blocks: a description, a row of
 * four fragment icons with count labels, and a timed list of four task items, all framed by
 * background views. Every child is created and added in the initializer, so the order of the
 * addView calls is also the drawing order, from bottom to top. onMeasure sizes the children and
 * takes the panel height from three stacked blocks. onLayout then places each view relative to
 * views already placed. The only mutable state is taskOrder, which setTaskItemOrder rewrites to
 * change the vertical order of the task items.
 */
package com.pelridor.selnerex.ui.homepartyroom.level

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.marginBottom
import androidx.core.view.marginTop
import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.widget.ScalableViewGroup
import com.pelridor.selnerex.ui.widget.ScalableViewGroup.ScalableLayoutParams
import com.pelridor.selnerex.utils.ScreenDimens

/**
 * Sizes and offsets are written as toRatio(n) or n * ratio from ScalableViewGroup, so the numbers
 * in the comments below are those n values, not pixels.
 */
class TaskExploreLayout(context: Context) : ScalableViewGroup(context) {
    /**
     * The measured width is this screen width whatever width spec arrives; it also caps the
     * description and countDown measures.
     */
    val totalWidth = ScreenDimens.screenWidth
    /**
     * Vertical order of the task items as values for getTaskItemAt. It starts as 1, 2, 3, 4 and
     * stays a permutation of those four values, because setTaskItemOrder only reorders it.
     */
    private var taskOrder = listOf(1, 2, 3, 4);

    /**
     * Added first, so it draws beneath everything. onMeasure gives it frameHeight minus its 20 top
     * and 5 bottom margins, and onLayout puts it at y 20, so its bottom lands 5 above the panel
     * bottom.
     */
    val backgroundViewColor = View(context).apply {
        layoutParams = ScalableLayoutParams(toRatio(350), ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            topMargin = toRatio(20)
            bottomMargin = toRatio(5)
        }
        setBackgroundColor(0xff002f20.toInt())
    }
    val backgroundViewIcon = AppCompatImageView(context).apply {
        layoutParams = ScalableLayoutParams((342 * ratio).toInt(), (301 * ratio).toInt()).apply {
            topMargin = toRatio(8)
        }
    }
    /**
     * Drawn above the colour layer and the icon. Its wrap_content height is replaced in onMeasure
     * by exactly frameHeight, and it is placed at y 0, so it covers the whole panel height.
     */
    val backgroundView = View(context).apply {
        layoutParams = ScalableLayoutParams(toRatio(366), ViewGroup.LayoutParams.WRAP_CONTENT)
        setBackgroundResource(R.drawable.bg_room_level_task_explore)
    }

    /**
     * Its wrapped text height decides where the fragments block starts, because
     * fragmentsBackground is placed 28 below the description's bottom.
     */
    val description = AppCompatTextView(context).apply {
        layoutParams = ScalableLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            topMargin = toRatio(35)
        }
        setTextColor(0xfffff1c7.toInt())
        setTextSize(12f)
        setText(context.getString(R.string.room_level_task_daily_task_description))
    }


    // Fragments
    val fragmentsBackground = View(context).apply {
        // The title is centred on its top edge, and the icons sit 42 below that edge. With the
        // icons 54 tall, their bottoms are at 96 of the 129 height.
        layoutParams = ScalableLayoutParams(toRatio(314), toRatio(129)).apply {
            topMargin = toRatio(28)
        }
        setBackgroundResource(R.drawable.shape_room_level_task_fragments_bg)
    }
    /**
     * Straddles the top edge of fragmentsBackground: half its height falls in the 28 gap above,
     * which keeps it clear of the description.
     */
    val fragmentsTitle = AppCompatTextView(context).apply {
        layoutParams = ScalableLayoutParams(toRatio(166), toRatio(39))
        setTextColor(0xfffefad0.toInt())
        setTextSize(12f)
        typeface = Typeface.DEFAULT_BOLD
        setText(context.getString(R.string.room_level_task_explore_fragments_collected))
        gravity = Gravity.CENTER
        setBackgroundResource(R.drawable.bg_room_level_task_fragments_title)
    }

    /**
     * Fragment icons and count labels 1 to 4 are reached by task type through getFragmentAt and
     * getFragmentCountTextAt; "x1" is only the starting label text.
     */
    val fragment1 = AppCompatImageView(context).apply{layoutParams=ScalableLayoutParams(toRatio(54), toRatio(54))}
    val fragmentCountText1 = AppCompatTextView(context).apply {
        layoutParams = ScalableLayoutParams(toRatio(54), toRatio(13))
        setTextColor(0xfffefad0.toInt())
        setTextSize(10f)
        setText("x1")
        maxLines = 1
        gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
    }

    val fragment2 = AppCompatImageView(context).apply{layoutParams=ScalableLayoutParams(toRatio(54), toRatio(54))}
    val fragmentCountText2 = AppCompatTextView(context).apply {
        layoutParams = ScalableLayoutParams(toRatio(54), toRatio(13))
        setTextColor(0xfffefad0.toInt())
        setTextSize(10f)
        setText("x1")
        maxLines = 1;
        gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL;
    }

    val fragment3 = AppCompatImageView(context).apply{layoutParams=ScalableLayoutParams(toRatio(54), toRatio(54))}
    val fragmentCountText3 = AppCompatTextView(context).apply {
        layoutParams = ScalableLayoutParams(toRatio(54), toRatio(13))
        setTextColor(0xfffefad0.toInt())
        setTextSize(10f)
        setText("x1")
        maxLines = 1;
        gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL;
    }

    val fragment4 = AppCompatImageView(context).apply{layoutParams=ScalableLayoutParams(toRatio(54), toRatio(54))}
    val fragmentCountText4 = AppCompatTextView(context).apply {
        layoutParams = ScalableLayoutParams(toRatio(54), toRatio(13))
        setTextColor(0xfffefad0.toInt())
        setTextSize(10f)
        setText("x1")
        maxLines = 1;
        gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL;
    }

    // Task Explore
    val taskBackground = View(context).apply {
        layoutParams = ScalableLayoutParams(toRatio(314), toRatio(539)).apply {
            topMargin = toRatio(40)
            bottomMargin = toRatio(55)
        }
        setBackgroundResource(R.drawable.shape_room_level_task_fragments_bg)
    }
    val taskTitle = AppCompatTextView(context).apply {
        layoutParams = ScalableLayoutParams(toRatio(166), toRatio(39))
        setTextColor(0xfffefad0.toInt())
        setTextSize(12f)
        typeface = Typeface.DEFAULT_BOLD
        setText(context.getString(R.string.room_level_task_explore_task))
        gravity = Gravity.CENTER
        setBackgroundResource(R.drawable.bg_room_level_task_fragments_title)
    }

    /**
     * "00:00:00" is only the initial text. Its bottom plus 10 is where the first task item starts.
     */
    val countDown = AppCompatTextView(context).apply {
        layoutParams = ScalableLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        setTextColor(context.getColor(R.color.white_alpha_50))
        setText("00:00:00")
        setTextSize(12f)
    }

    /**
     * Each item gets a title and a prize icon resource here. Its vertical position comes from
     * taskOrder in onLayout, not from the order of these fields.
     */
    val taskItem1 = RoomLevelTaskItemView(context).apply {
        layoutParams = ScalableLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        title.setText(context.getString(R.string.room_level_explore_task_name_1))
        prizeIcon1.setBackgroundResource(R.drawable.ic_room_level_task_item_prize_fragment1)
    }
    val taskItem2 = RoomLevelTaskItemView(context).apply {
        layoutParams = ScalableLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        title.setText(context.getString(R.string.room_level_explore_task_name_2))
        prizeIcon1.setBackgroundResource(R.drawable.ic_room_level_task_item_prize_fragment2)
    }
    val taskItem3 = RoomLevelTaskItemView(context).apply {
        layoutParams = ScalableLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        title.setText(context.getString(R.string.room_level_explore_task_name_3))
        prizeIcon1.setBackgroundResource(R.drawable.ic_room_level_task_item_prize_fragment3)
    }
    val taskItem4 = RoomLevelTaskItemView(context).apply {
        layoutParams = ScalableLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        title.setText(context.getString(R.string.room_level_explore_task_name_4))
        prizeIcon1.setBackgroundResource(R.drawable.ic_room_level_task_item_prize_fragment4)
    }

    /**
     * Each title is added after its background, so it draws on top where they overlap. Text, icons
     * and task items likewise draw over the colour layer, icon and frame.
     */
    init {
        addView(backgroundViewColor)
        addView(backgroundViewIcon)
        addView(backgroundView)
        addView(description)
        addView(fragmentsBackground)
        addView(fragmentsTitle)


        addView(fragment1)
        addView(fragmentCountText1)
        addView(fragment2)
        addView(fragmentCountText2)
        addView(fragment3)
        addView(fragmentCountText3)
        addView(fragment4)
        addView(fragmentCountText4)

        addView(taskBackground)
        addView(taskTitle)
        addView(countDown)
        addView(taskItem1)
        addView(taskItem2)
        addView(taskItem3)
        addView(taskItem4)
    }

    /**
     * Any value outside 1 to 4 falls back to the first label instead of failing.
     */
    fun getFragmentCountTextAt(taskType: Int) : AppCompatTextView {
        return when (taskType) {
            1 -> fragmentCountText1
            2 -> fragmentCountText2
            3 -> fragmentCountText3
            4 -> fragmentCountText4
            else -> fragmentCountText1
        }
    }

    /**
     * Same mapping as getFragmentCountTextAt, returning the icon; values out of range also give
     * the first icon.
     */
    fun getFragmentAt(taskType: Int) : AppCompatImageView {
        return when (taskType) {
            1 -> fragment1
            2 -> fragment2
            3 -> fragment3
            4 -> fragment4
            else -> fragment1
        }
    }

    /**
     * onLayout calls this with each value of taskOrder, which only holds 1 to 4, so the fallback
     * is reached only by other callers.
     */
    fun getTaskItemAt(location: Int) : RoomLevelTaskItemView {
        return when (location) {
            1 -> taskItem1
            2 -> taskItem2
            3 -> taskItem3
            4 -> taskItem4
            else -> taskItem1
        }
    }

    /**
     * Lint's warning about allocation during layout is silenced here. Each placement reads the
     * bounds of views placed earlier in this pass, so moving a call ahead of the view it reads
     * would use stale bounds.
     */
    @SuppressLint("DrawAllocation")
    override fun onLayout(
        changed: Boolean,
        l: Int,
        t: Int,
        r: Int,
        b: Int
    ) {
        backgroundView.layout(parentCenterX(backgroundView), 0)
        backgroundViewColor.layout(
            parentCenterX(backgroundViewColor),
            backgroundViewColor.marginTop
        )
        backgroundViewIcon.layout(
            parentCenterX(backgroundViewIcon),
            backgroundViewIcon.marginTop
        )
        description.layout(
            parentCenterX(description),
            description.marginTop
        )

        // Needs description laid out first, since it reads description.bottom.
        fragmentsBackground.layout(parentCenterX(fragmentsBackground), description.bottom + fragmentsBackground.marginTop)
        // Subtracting half the title height centres the title on the background's top edge; a
        // 39-high title starts 19 above it.
        fragmentsTitle.layout(parentCenterX(fragmentsTitle), fragmentsBackground.top - fragmentsTitle.measuredHeight / 2)


        // Left offsets 50, 124, 197 and 271 leave gaps of 74, 73 and 74 between the 54-wide icons,
        // which share one top 42 below the fragments background.
        fragment1.layout(toRatio(50), fragmentsBackground.top + toRatio(42), isRtl())
        fragment2.layout(toRatio(124), fragmentsBackground.top + toRatio(42), isRtl())
        fragment3.layout(toRatio(197), fragmentsBackground.top + toRatio(42), isRtl())
        fragment4.layout(toRatio(271), fragmentsBackground.top + toRatio(42), isRtl())

        // Each label is centred on its icon, with its bottom 4 times ratio above the icon's
        // bottom; a 13-high label therefore starts 17 above that bottom. Labels 2 to 4 reuse
        // fragment1 and fragmentCountText1 for y, since every icon shares the same top and size.
        fragmentCountText1.layout(
            fragmentCountText1.alignCenterX(fragment1),
            fragment1.bottom - fragmentCountText1.measuredHeight - (4 * ratio).toInt()
        )

        fragmentCountText2.layout(
            fragmentCountText2.alignCenterX(fragment2),
            fragment1.bottom - fragmentCountText1.measuredHeight - (4 * ratio).toInt()
        )

        fragmentCountText3.layout(
            fragmentCountText3.alignCenterX(fragment3),
            fragment1.bottom - fragmentCountText1.measuredHeight - (4 * ratio).toInt()
        )

        fragmentCountText4.layout(
            fragmentCountText4.alignCenterX(fragment4),
            fragment1.bottom - fragmentCountText1.measuredHeight - (4 * ratio).toInt()
        )

        // Reads fragmentsBackground.bottom, so the fragments block must be placed first. Its 55
        // bottom margin is not read here.
        taskBackground.layout(parentCenterX(taskBackground), fragmentsBackground.bottom + taskBackground.marginTop)
        taskTitle.layout(parentCenterX(taskTitle), taskBackground.top - taskTitle.measuredHeight / 2)
        // Five below the title, whose bottom depends on taskBackground's top.
        countDown.layout(parentCenterX(countDown), taskTitle.bottom + toRatio(5))

        // Items stack from 10 below the countdown in taskOrder order, each one 17 below the
        // previous item's bottom. For the order 3, 1, 2, 4, taskItem3 is placed first and
        // taskItem4 ends up lowest.
        var lastTaskItemBottom = countDown.bottom + toRatio(10)
        taskOrder.forEach { taskType ->
            val taskItem = getTaskItemAt(taskType)
            taskItem.layout(parentCenterX(taskItem), lastTaskItemBottom)
            lastTaskItemBottom = taskItem.bottom + toRatio(17)
        }
    }

    /**
     * The children are measured first, because frameHeight needs the heights of the description,
     * fragments background and task background. The two full-height backgrounds are measured only
     * after that sum is known.
     */
    override fun onMeasure(
        widthMeasureSpec: Int,
        heightMeasureSpec: Int
    ) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        backgroundViewIcon.autoMeasure()
        // An exact width of 300 makes the text wrap there; the height limit reuses the screen
        // width as an at-most bound.
        description.measure(
            toRatio(300).toExactlyMeasureSpec(),
            totalWidth.toAtMostMeasureSpec()
        )
        fragmentsBackground.autoMeasure()
        fragmentsTitle.autoMeasure()
        taskBackground.autoMeasure()
        taskTitle.autoMeasure()
        fragment1.autoMeasure()
        fragment2.autoMeasure()
        fragment3.autoMeasure()
        fragment4.autoMeasure()
        fragmentCountText1.autoMeasure()
        fragmentCountText2.autoMeasure()
        fragmentCountText3.autoMeasure()
        fragmentCountText4.autoMeasure()
        taskItem1.autoMeasure()
        taskItem2.autoMeasure()
        taskItem3.autoMeasure()
        taskItem4.autoMeasure()

        countDown.measure(totalWidth.toAtMostMeasureSpec(), totalWidth.toAtMostMeasureSpec())
        // Sums the three blocks onLayout stacks from the top; other children are not added. If
        // getMeasuredHeightWithMargin counts both margins, the fixed part is 35 + 28 + 129 + 40 +
        // 539 + 55 = 826, plus the description's text height.
        val frameHeight = description.getMeasuredHeightWithMargin() +
                fragmentsBackground.getMeasuredHeightWithMargin() +
                taskBackground.getMeasuredHeightWithMargin()
        // Width comes from its layoutParams; the height is frameHeight less its 20 and 5 margins,
        // matching its placement at y 20.
        backgroundViewColor.measure((backgroundViewColor.layoutParams.width).toExactlyMeasureSpec(),
            (frameHeight - backgroundViewColor.marginTop - backgroundViewColor.marginBottom).toExactlyMeasureSpec()
        )

        backgroundView.measure((backgroundView.layoutParams.width).toExactlyMeasureSpec(),
            (frameHeight).toExactlyMeasureSpec()
        )

        // This replaces whatever super.onMeasure set, so the panel is always the screen width by
        // frameHeight.
        setMeasuredDimension(totalWidth, frameHeight)
    }

    /**
     * Values outside 1 to 4 and repeats are dropped, then any missing types follow in their
     * previous relative order. With taskOrder 1, 2, 3, 4 and the input 3, 3, 7, 1, the kept list
     * is 3, 1 and the remains are 2, 4, giving 3, 1, 2, 4. An empty input leaves the order
     * unchanged.
     */
    fun setTaskItemOrder(order: List<Int>) {
        val mList = order.filter { it in 1 ..4 }.distinct()
        val remains = ArrayList<Int>()
        for (i in this.taskOrder) {
            if (!mList.contains(i)) {
                remains.add(i)
            }
        }
        this.taskOrder = mList + remains
        // requestLayout makes onLayout run again, which restacks the items in the new order.
        requestLayout()
    }
}
