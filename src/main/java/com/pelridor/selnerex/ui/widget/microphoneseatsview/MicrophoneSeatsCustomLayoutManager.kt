/*
 * Places seat views of a RecyclerView at fixed coordinates instead of as a scrolling list.
 * onLayoutChildren scraps every child, picks one of twelve placement routines from layoutType (and
 * from seatCount or subType), then calls onLayoutDone. Each routine walks positions 0 until
 * itemCount, fetches and adds the view, and sets a left/top pair from the position index. It then
 * measures the child into a box about size wide and realSize tall, and places it with
 * layoutDecorated. Coordinates come from the RecyclerView width, from fractions of the
 * ScreenDimens screen width or height, or from fixed dp steps, and RTL mirrors seats left to
 * right. Layout type 7 alone skips auto-measure and sizes itself in onMeasure.
 */
package com.pelridor.selnerex.ui.widget.microphoneseatsview

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.qualerix.library_utils.log.LogUtil
import com.pelridor.selnerex.utils.ScreenDimens
import com.pelridor.selnerex.utils.dpToPx
import com.pelridor.xchat_framework.util.util.LanguageUtils

/**
 * No scrolling methods are overridden, so every item is attached and placed in one pass. In every
 * routine l and t start at 0 and no branch handles position 0, so that view sits at the top-left
 * corner. A position that no branch matches keeps the l and t of the position before it.
 */
class MicrophoneSeatsCustomLayoutManager constructor(private val context: Context) : RecyclerView.LayoutManager() {

    companion object

    /**
     * Picks the routine in onLayoutChildren. -1 lays out nothing, and values without a branch (0,
     * 4, 9 and up) fall back to the six-seat layout. The default setter does not request a layout,
     * so the caller must trigger one after changing this, seatCount or subType.
     */
    var layoutType: Int = -1
    /**
     * Read only when layoutType is 1. It must equal one of the four MicrophoneSeatsType seat
     * counts tested there, or the pass leaves every child scrapped.
     */
    var seatCount = MicrophoneSeatsType.SeatsOf6.seatCount
    /**
     * Runs at the end of each full layout pass, after all children are placed. It does not run
     * when the pass returns early for an empty adapter or a pre-layout.
     */
    var onLayoutDone: (() -> Unit)? = null
    /**
     * Read only when layoutType is 7. 3 selects the medium ring and 2 the large ring; any other
     * value, including null, selects the small ring. onMeasure also reads it.
     */
    var subType: Int? = null

    /**
     * Used for children whose params are not RecyclerView.LayoutParams. The real child size is set
     * later by measureChildWithMargins in each routine.
     */
    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        return RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /**
     * Turning auto-measure off for type 7 makes RecyclerView call the onMeasure override below.
     * All other types let RecyclerView measure from the laid-out children.
     */
    override fun isAutoMeasureEnabled() = layoutType != 7

    /**
     * Predictive pre-layout passes are skipped, so no pre-layout positions are computed for item
     * animations.
     */
    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        if (itemCount == 0 || state.isPreLayout) {
            return
        }
        // Every pass rebuilds from scratch. getViewForPosition hands back scrapped views where it
        // can, and RecyclerView recycles any scrap that is not re-added.
        detachAndScrapAttachedViews(recycler)
        when (layoutType) {
            -1 -> LogUtil.d("MicrophoneSeatsCustomLayoutManager", "initializing")
            1 -> {
                // Only these four counts are matched. Any other seatCount leaves the container
                // empty for this pass.
                if (seatCount == MicrophoneSeatsType.SeatsOf6.seatCount) {
                    layoutSeatsType6(recycler, LanguageUtils.isRtl())
                } else if (seatCount == MicrophoneSeatsType.SeatsOf7.seatCount) {
                    layoutSeatsType7(recycler, LanguageUtils.isRtl())
                } else if (seatCount == MicrophoneSeatsType.SeatsOf9.seatCount) {
                    layoutSeatsType9(recycler, LanguageUtils.isRtl())
                } else if (seatCount == MicrophoneSeatsType.SeatsOf13.seatCount) {
                    layoutSeatsType13(recycler, LanguageUtils.isRtl())
                }
            }
            2 -> layoutSeatsType2(recycler, LanguageUtils.isRtl())
            3 -> layoutSeatsType3(recycler, LanguageUtils.isRtl())
            5 -> layoutSeatsType5(recycler, LanguageUtils.isRtl())
            6 -> layoutSeatsGrid20(recycler, LanguageUtils.isRtl())
            7 -> {
                // Each ring routine reads the same width-based fractions, so the container must be
                // square-ish. onMeasure enforces this for type 7.
                when(subType){
                    3 -> layoutSeatsRingMedium(recycler, LanguageUtils.isRtl())
                    2 -> layoutSeatsRingLarge(recycler, LanguageUtils.isRtl())
                    else -> layoutSeatsRingSmall(recycler, LanguageUtils.isRtl())
                }
            }
            8 -> layoutSeatsGrid30(recycler, LanguageUtils.isRtl())
            else -> layoutSeatsType6(recycler, LanguageUtils.isRtl())
        }
        // Called after layoutDecorated for every position, so a listener can read final child
        // bounds here.
        onLayoutDone?.invoke()
    }

    /**
     * Reached with the custom branch only for type 7, since isAutoMeasureEnabled is false only
     * then. The branch ignores widthSpec and heightSpec and sizes from the screen width.
     */
    override fun onMeasure(recycler: RecyclerView.Recycler, state: RecyclerView.State, widthSpec: Int, heightSpec: Int) {
        if (layoutType == 7){
            val height = when(subType){
                //BG_9划分的3个size大小不一样，需要特殊处理
                3 -> 0
                else -> (ScreenDimens.screenWidth * 0.01).toInt()
            }
            // Example: a screen width of 1080 gives 1080 by 1090 (1080 * 0.01 truncates to 10).
            // With subType 3 it is 1080 by 1080, because the medium ring's lowest seat ends 5% of
            // width above the square's bottom.
            setMeasuredDimension(ScreenDimens.screenWidth, ScreenDimens.screenWidth + height)
        } else {
            super.onMeasure(recycler, state, widthSpec, heightSpec)
        }
    }

    /**
     * Places twelve seats in two rings on a square: positions 1 to 4 form an inner diamond (top,
     * right, bottom, left in LTR), and 5 to 12 form an outer ring of eight. Each x is a fraction
     * of width minus half a seat, so the fraction marks the seat centre.
     */
    private fun layoutSeatsRingLarge(recycler: RecyclerView.Recycler, rtl: Boolean) {
        val size = (width * 0.14f).toInt()
        val margins = 0
        // The box height is the seat size plus 28dp. measureChildWithMargins uses this as the
        // child's height bound, and the bottom seats use it to sit relative to the bottom edge.
        val realSize = size + margins + 28.dpToPx()
        var l = 0
        var t = 0
        for (i in 0 until itemCount) {
            val view = recycler.getViewForPosition(i)
            addView(view)
            when(i){
                1 -> {
                    // Example: with width 1080 and size 151 (1080 * 0.14 truncated), seat 1 gets l
                    // = 540 - 75 = 465 and t = 237.
                    l = width / 2 - size / 2
                    t = (0.22f * width).toInt()
                }
                2 -> {
                    l = if (rtl) (0.28f * width - size / 2).toInt() else (0.72f * width - size / 2).toInt()
                    t = (0.44f * width).toInt()
                }
                3 -> {
                    l = width / 2 - size / 2
                    t = (0.62f * width).toInt()
                }
                4 -> {
                    l = if (rtl) (0.72f * width - size / 2).toInt() else (0.28f * width - size / 2).toInt()
                    t = (0.44f * width).toInt()
                }
                5 -> {
                    l = if (rtl) (0.37f * width - size / 2).toInt() else (0.63f * width - size / 2).toInt()
                    t = (width * 0.058f).toInt()
                }
                6 -> {
                    l = if (rtl) (0.13f * width - size / 2).toInt() else (0.87f * width - size / 2).toInt()
                    t = (width * 0.28f).toInt()
                }
                7 -> {
                    l = if (rtl) (0.15f * width - size / 2).toInt() else (0.85f * width - size / 2).toInt()
                    t = (width * 0.62f).toInt()
                }
                8 -> {
                    l = if (rtl) (0.37f * width - size / 2).toInt() else (0.63f * width - size / 2).toInt()
                    // Anchors from the bottom instead of using a fraction. With width 1080 and
                    // realSize 151 + 84 (28dp at density 3) = 235, t = 21 + 1080 - 235 = 866, and
                    // l = 605 in LTR.
                    t = (width * 0.02).toInt() + width - realSize
                }
                9 -> {
                    l = if (rtl) (0.63f * width - size / 2).toInt() else (0.37f * width - size / 2).toInt()
                    t = (width * 0.02).toInt() + width - realSize
                }
                10 -> {
                    l = if (rtl) (0.85f * width - size / 2).toInt() else (0.15f * width - size / 2).toInt()
                    t = (width * 0.62f).toInt()
                }
                11 -> {
                    l = if (rtl) (0.87f * width - size / 2).toInt() else (0.13f * width - size / 2).toInt()
                    t = (width * 0.28f).toInt()
                }
                12 -> {
                    l = if (rtl) (0.63f * width - size / 2).toInt() else (0.37f * width - size / 2).toInt()
                    t = (width * 0.058f).toInt()
                }
            }
            // Passing width - size and height - realSize as used space leaves the child a width
            // bound of size and a height bound of realSize, minus padding and its own margins. How
            // much of that it takes depends on its layout params.
            measureChildWithMargins(view, width - size, height - realSize)
            // The child's decorated measured size, not size or realSize, sets the right and bottom
            // edges.
            layoutDecorated(view, l, t, l + getDecoratedMeasuredWidth(view), t + getDecoratedMeasuredHeight(view))
        }
    }

    /**
     * Sixteen seats: positions 1 to 8 form an inner ring of eight around the centre, and 9 to 16
     * an outer ring of eight. The outer ring uses the same fractions as positions 5 to 12 of the
     * large ring.
     */
    private fun layoutSeatsRingSmall(recycler: RecyclerView.Recycler, rtl: Boolean) {
        val size = (width * 0.14f).toInt()
        val margins = 0
        val realSize = size + margins + 28.dpToPx()
        var l = 0
        var t = 0
        for (i in 0 until itemCount) {
            val view = recycler.getViewForPosition(i)
            addView(view)
            when(i){
                // Inner ring goes clockwise from the top in LTR: top centre, upper right, right,
                // lower right, bottom centre, then the left side back up. RTL swaps each left
                // fraction f for 1 - f.
                1 -> {
                    l = width / 2 - size / 2
                    t = (0.22f * width).toInt()
                }
                2 -> {
                    l = if (rtl) (0.34f * width - size / 2).toInt() else (0.66f * width - size / 2).toInt()
                    t = (width * 0.28f).toInt()
                }
                3 -> {
                    l = if (rtl) (0.28f * width - size / 2).toInt() else (0.72f * width - size / 2).toInt()
                    t = (0.44f * width).toInt()
                }
                4 -> {
                    l = if (rtl) (0.35f * width - size / 2).toInt() else (0.65f * width - size / 2).toInt()
                    t = (0.58f * width).toInt()
                }
                5 -> {
                    l = width / 2 - size / 2
                    t = (0.62f * width).toInt()
                }
                6 -> {
                    l = if (rtl) (0.65f * width - size / 2).toInt() else (0.35f * width - size / 2).toInt()
                    t = (0.58f * width).toInt()
                }
                7 -> {
                    l = if (rtl) (0.72f * width - size / 2).toInt() else (0.28f * width - size / 2).toInt()
                    t = (0.44f * width).toInt()
                }
                8 -> {
                    l = if (rtl) (0.66f * width - size / 2).toInt() else (0.34f * width - size / 2).toInt()
                    t = (width * 0.28f).toInt()
                }
                9 -> {
                    l = if (rtl) (0.37f * width - size / 2).toInt() else (0.63f * width - size / 2).toInt()
                    t = (width * 0.058f).toInt()
                }
                10 -> {
                    l = if (rtl) (0.13f * width - size / 2).toInt() else (0.87f * width - size / 2).toInt()
                    t = (width * 0.28f).toInt()
                }
                11 -> {
                    l = if (rtl) (0.15f * width - size / 2).toInt() else (0.85f * width - size / 2).toInt()
                    t = (width * 0.62f).toInt()
                }
                12 -> {
                    l = if (rtl) (0.37f * width - size / 2).toInt() else (0.63f * width - size / 2).toInt()
                    t = (width * 0.02).toInt() + width - realSize
                }
                13 -> {
                    l = if (rtl) (0.63f * width - size / 2).toInt() else (0.37f * width - size / 2).toInt()
                    t = (width * 0.02).toInt() + width - realSize
                }
                14 -> {
                    l = if (rtl) (0.85f * width - size / 2).toInt() else (0.15f * width - size / 2).toInt()
                    t = (width * 0.62f).toInt()
                }
                15 -> {
                    l = if (rtl) (0.87f * width - size / 2).toInt() else (0.13f * width - size / 2).toInt()
                    t = (width * 0.28f).toInt()
                }
                16 -> {
                    l = if (rtl) (0.63f * width - size / 2).toInt() else (0.37f * width - size / 2).toInt()
                    t = (width * 0.058f).toInt()
                }
            }
            measureChildWithMargins(view, width - size, height - realSize)
            layoutDecorated(view, l, t, l + getDecoratedMeasuredWidth(view), t + getDecoratedMeasuredHeight(view))
        }
    }

    /**
     * Eight seats in a single ring, each 18.2% of width, clockwise from top centre in LTR.
     * Positions above 8 keep the position 8 coordinates.
     */
    private fun layoutSeatsRingMedium(recycler: RecyclerView.Recycler, rtl: Boolean) {
        val size = (width * 0.182f).toInt()
        val margins = 0
        val realSize = size + margins + 28.dpToPx()
        var l = 0
        var t = 0
        for (i in 0 until itemCount) {
            val view = recycler.getViewForPosition(i)
            addView(view)
            when(i){
                1 -> {
                    //顶部中间
                    l = width / 2 - size / 2
                    t = (0.1f * width).toInt()
                }
                2 -> {
                    //右2
                    l = if (rtl) (0.28f * width - size / 2).toInt() else (0.72f * width - size / 2).toInt()
                    t = (0.2f * width).toInt()
                }
                3 -> {
                    //右3
                    l = if (rtl) (0.18f * width - size / 2).toInt() else (0.82f * width - size / 2).toInt()
                    t = (0.4f * width).toInt()
                }
                4 -> {
                    //右4
                    l = if (rtl) (0.28f * width - size / 2).toInt() else (0.72f * width - size / 2).toInt()
                    t = (0.62f * width).toInt()
                }
                5 -> {
                    //底部中间
                    l = width / 2 - size / 2
                    // Example: with width 1080, size is 196 and realSize is 196 + 84 = 280, so t =
                    // 1080 - 280 - 54 = 746. The seat's box then ends above the square's bottom.
                    t = width - realSize - (width * 0.05).toInt()
                }
                6 -> {
                    //左4
                    l = if (rtl) (0.72f * width - size / 2).toInt() else (0.28f * width - size / 2).toInt()
                    t = (0.62f * width).toInt()
                }
                7 -> {
                    //左3
                    l = if (rtl) (0.82f * width - size / 2).toInt() else (0.18f * width - size / 2).toInt()
                    t = (0.4f * width).toInt()
                }
                8 -> {
                    //左2
                    l = if (rtl) (0.72f * width - size / 2).toInt() else (0.28f * width - size / 2).toInt()
                    t = (0.2f * width).toInt()
                }
            }
            measureChildWithMargins(view, width - size, height - realSize)
            layoutDecorated(view, l, t, l + getDecoratedMeasuredWidth(view), t + getDecoratedMeasuredHeight(view))
        }
    }

    /**
     * Twenty seats in four rows of five fixed 64dp seats. Columns are fifths of the screen width,
     * row tops are fractions of the screen height (not of this view), and every top is lifted by
     * 120dp.
     */
    private fun layoutSeatsGrid20(recycler: RecyclerView.Recycler, rtl: Boolean) {
        val size = 64.dpToPx()
        val margins = 0
        val realSize = size + margins + 28.dpToPx()
        val heightStep = ScreenDimens.screenHeight
        val widthStep = ScreenDimens.screenWidth / 5
        var l = 0
        var t = 0
        for (i in 0 until itemCount) {
            val view = recycler.getViewForPosition(i)
            addView(view)
            when(i){
                1,2,3,4,5 -> {
                    //第一行
                    val realPos = if (rtl) 5 - i else i - 1
                    l = realPos * widthStep + (widthStep - size) / 2
                    t = (0.16f * heightStep).toInt()
                }
                6,7,8,9,10 -> {
                    //第二行
                    val realPos = if (rtl) 10 - i else i - 6
                    l = realPos * widthStep + (widthStep - size) / 2
                    t = (0.28f * heightStep).toInt()
                }
                11,12,13,14,15 -> {
                    //第三行
                    val realPos = if (rtl) 15 - i else i - 11
                    l = realPos * widthStep + (widthStep - size) / 2
                    t = (0.4f * heightStep).toInt()
                }
                16,17,18,19,20 -> {
                    //第四行
                    val realPos = if (rtl) 20 - i else i - 16
                    l = realPos * widthStep + (widthStep - size) / 2
                    t = (0.52f * heightStep).toInt()
                }
            }
            measureChildWithMargins(view, width - size, height - realSize)
            // These locals shadow the LayoutManager's width and height for the rest of the
            // iteration. Any code added below them sees the child's size, not the container's.
            val width = getDecoratedMeasuredWidth(view)
            val height = getDecoratedMeasuredHeight(view)
            //整体上移120dp，最小为0
            val top = if (t - 120.dpToPx() < 0) 0 else t - 120.dpToPx()
            layoutDecorated(view, l, top, l + width, top + height)
        }
    }

    /**
     * Thirty seats in rows of six fixed 54dp seats. Columns are sixths of the screen width and
     * rows step down 78dp from the top, with no 120dp lift.
     */
    private fun layoutSeatsGrid30(recycler: RecyclerView.Recycler, rtl: Boolean) {
        val size = 54.dpToPx()
        val margins = 0
        // The height bound adds 34dp to the seat, not the 28dp the other routines use.
        val realSize = size + margins + 34.dpToPx()
        val heightStep = ScreenDimens.screenHeight
        val widthStep = ScreenDimens.screenWidth / 6
        var l = 0
        var t = 0
        for (i in 0 until itemCount) {
            val view = recycler.getViewForPosition(i)
            addView(view)
            //每行6个，行高78dp
            if (i in 1..30){
                val line = (i - 1) / 6
                val realPos = if (rtl) 5 - (i - 1) % 6 else (i - 1) % 6
                l = realPos * widthStep + (widthStep - size) / 2
                t = line * 78.dpToPx()
            }
            measureChildWithMargins(view, width - size, height - realSize)
            val width = getDecoratedMeasuredWidth(view)
            val height = getDecoratedMeasuredHeight(view)
            layoutDecorated(view, l, t, l + width, t + height)
        }
    }

    /**
     * Nine seats: a 100dp seat at position 1 sits in the middle of a ring of 68dp seats. Position
     * 2 is above it, 3 to 5 run down the right side in LTR, 6 is below it, and 7 to 9 run back up
     * the left side. Tops are fractions of the screen height, lifted by 120dp.
     */
    private fun layoutSeatsType2(recycler: RecyclerView.Recycler, rtl: Boolean) {
        var size = 68.dpToPx()
        var margins = 0
        var realSize = size + margins + 28.dpToPx()
        var l = 0
        var t = 0
        val heightStep = ScreenDimens.screenHeight
        for (i in 0 until itemCount) {
            val view = recycler.getViewForPosition(i)
            addView(view)
            when (i) {
                1 -> {
                    //麦上布局
                    size = 100.dpToPx()
                    margins = 0
                    realSize = size + margins + 28.dpToPx()
                    l = width / 2 - size / 2
                    t = (heightStep * 0.29f).toInt()
                }
                2 -> {
                    //麦上布局
                    size = 68.dpToPx()
                    margins = 0
                    realSize = size + margins + 28.dpToPx()
                    l = width / 2 - size / 2
                    t = (heightStep * 0.14f).toInt()
                }
                3 -> {
                    //麦上布局
                    l = if (rtl) (width * 0.118f).toInt() else width - (width * 0.32f).toInt()
                    t = (heightStep * 0.198f).toInt()
                }
                4 -> {
                    //麦上布局
                    l = if (rtl) (width * 0.050f).toInt() else width - (width * 0.250f).toInt()
                    t = (heightStep * 0.312f).toInt()
                }
                5 -> {
                    //麦上布局
                    l = if (rtl) (width * 0.118f).toInt() else width - (width * 0.32f).toInt()
                    t = (heightStep * 0.438f).toInt()
                }
                6 -> {
                    //麦上布局
                    l = width / 2 - size / 2
                    t = (heightStep * 0.490f).toInt()
                }
                7 -> {
                    //麦上布局
                    l = if (rtl) width - (width * 0.32f).toInt() else (width * 0.118f).toInt()
                    t = (heightStep * 0.438f).toInt()
                }
                8 -> {
                    //麦上布局
                    l = if (rtl) width - (width * 0.25f).toInt() else (width * 0.05f).toInt()
                    t = (heightStep * 0.312f).toInt()
                }
                9 -> {
                    //麦上布局
                    l = if (rtl) width - (width * 0.32f).toInt() else (width * 0.118f).toInt()
                    t = (heightStep * 0.198f).toInt()
                }
            }
            measureChildWithMargins(view, width - size, height - realSize)
            val width = getDecoratedMeasuredWidth(view)
            val height = getDecoratedMeasuredHeight(view)
            // t is overwritten with the lifted value, clamped at 0. This holds up only because
            // each handled position assigns t fresh from heightStep rather than offsetting it.
            t = if (t - 120.dpToPx() < 0) 0 else t - 120.dpToPx()
            layoutDecorated(view, l, t, l + width, t + height)
        }
    }

    /**
     * Sixteen seats: a 105dp seat at position 1, then three rows of five 64dp seats in
     * fifth-of-screen columns (2 to 6, 7 to 11, 12 to 16). Within each row the middle column sits
     * lowest, at +2% then +4% of the screen height. Tops are lifted by 120dp.
     */
    private fun layoutSeatsType5(recycler: RecyclerView.Recycler, rtl: Boolean) {
        var size = 64.dpToPx()
        var margins = 0
        var realSize = size + margins + 28.dpToPx()
        var l = 0
        var t = 0
        val heightStep = ScreenDimens.screenHeight
        val widthStep = ScreenDimens.screenWidth / 5
        for (i in 0 until itemCount) {
            val view = recycler.getViewForPosition(i)
            addView(view)
            // me is computed before the when, from the size left by the previous iteration. At
            // position 2 that is still 105dp, so branch 2 resets size and computes its own offset
            // instead of using me.
            val me = (widthStep - size) / 2
            when (i) {
                1 -> {
                    size = 105.dpToPx()
                    margins = 0
                    realSize = size + margins + 28.dpToPx()
                    l = width / 2 - size / 2
                    t = (0.14f * heightStep).toInt()
                }
                2 -> {
                    size = 64.dpToPx()
                    margins = 0
                    realSize = size + margins + 28.dpToPx()
                    l = (widthStep - size) / 2 + if (rtl) widthStep * 4 else 0
                    t = (0.28f * heightStep).toInt()
                }
                3 -> {
                    l = me + if (rtl) widthStep * 3 else widthStep
                    t = (0.3f * heightStep).toInt()
                }
                4 -> {
                    // The middle column is the same in both directions, so it has no RTL branch.
                    l = me + widthStep * 2
                    t = (0.32f * heightStep).toInt()
                }
                5 -> {
                    l = me + if (rtl) widthStep else widthStep * 3
                    t = (0.3f * heightStep).toInt()
                }
                6 -> {
                    l = me + if (rtl) 0 else widthStep * 4
                    t = (0.28f * heightStep).toInt()
                }
                7 -> {
                    l = me + if (rtl) widthStep * 4 else 0
                    t = (0.4f * heightStep).toInt()
                }
                8 -> {
                    l = me + if (rtl) widthStep * 3 else widthStep
                    t = (0.42f * heightStep).toInt()
                }
                9 -> {
                    l = me + widthStep * 2
                    t = (0.44f * heightStep).toInt()
                }
                10 -> {
                    l = me + if (rtl) widthStep else widthStep * 3
                    t = (0.42f * heightStep).toInt()
                }
                11 -> {
                    l = me + if (rtl) 0 else widthStep * 4
                    t = (0.4f * heightStep).toInt()
                }
                12 -> {
                    l = me + if (rtl) widthStep * 4 else 0
                    t = (0.52f * heightStep).toInt()
                }
                13 -> {
                    l = me + if (rtl) widthStep * 3 else widthStep
                    t = (0.54f * heightStep).toInt()
                }
                14 -> {
                    l = me + widthStep * 2
                    t = (0.56f * heightStep).toInt()
                }
                15 -> {
                    l = me + if (rtl) widthStep else widthStep * 3
                    t = (0.54f * heightStep).toInt()
                }
                16 -> {
                    l = me + if (rtl) 0 else widthStep * 4
                    t = (0.52f * heightStep).toInt()
                }
            }
            measureChildWithMargins(view, width - size, height - realSize)
            val width = getDecoratedMeasuredWidth(view)
            val height = getDecoratedMeasuredHeight(view)
            t = if (t - 120.dpToPx() < 0) 0 else t - 120.dpToPx()
            layoutDecorated(view, l, t, l + width, t + height)
        }
    }

    /**
     * Eight seats: a 105dp seat at top centre (position 1), three 68dp seats side by side below it
     * (2 to 4), then two pairs (5, 6 and 7, 8) higher up at the sides. l and t are offset
     * cumulatively from the previous position, so seat order matters.
     */
    private fun layoutSeatsType3(recycler: RecyclerView.Recycler, rtl: Boolean) {
        var size = 68.dpToPx()
        var margins = 0
        var realSize = size + margins + 28.dpToPx()
        var l = 0
        var t = 0
        val heightStep = ScreenDimens.screenHeight
        for (i in 0 until itemCount) {
            val view = recycler.getViewForPosition(i)
            addView(view)
            when (i) {
                1 -> {
                    //麦上布局
                    size = 105.dpToPx()
                    margins = 0
                    realSize = size + margins + 28.dpToPx()
                    l = width / 2 - size / 2
                    t = (heightStep * 0.17f).toInt()
                }
                2 -> {
                    //麦上布局
                    size = 68.dpToPx()
                    margins = 0
                    realSize = size + margins + 28.dpToPx()
                    // Example: with width 1080 and a 204px seat, LTR starts at 540 - 306 = 234.
                    // Positions 3 and 4 then step to 438 and 642, so the three seats span 234 to
                    // 846 centred. RTL starts at 642 and steps left.
                    l = if (rtl) width / 2 + size / 2 else width / 2 - 3 * size / 2
                    t = (heightStep * 0.38f).toInt()
                }
                3 -> {
                    //麦上布局
                    l += if (rtl) -size else size
                }
                4 -> {
                    //麦上布局
                    l += if (rtl) -size else size
                }
                5 -> {
                    //麦上布局
                    l = if (rtl) 0 else width - size
                    // Example: with a screen height of 2400 and density 3, t goes 912 at position
                    // 2, 720 at 5, 600 at 6 and 7, and 720 at 8. After the 120dp lift these become
                    // tops 552, 360, 240, 240 and 360.
                    t -= (heightStep * 0.08f).toInt()
                }
                6 -> {
                    //麦上布局
                    l = if (rtl) 48.dpToPx() else width - size - 48.dpToPx()
                    t -= 40.dpToPx()
                }
                7 -> {
                    //麦上布局
                    l = if (rtl) width - size - 48.dpToPx() else 48.dpToPx()
                }
                8 -> {
                    //麦上布局
                    l = if (rtl) width - size else 0
                    t += 40.dpToPx()
                }
            }
            measureChildWithMargins(view, width - size, height - realSize)
            val width = getDecoratedMeasuredWidth(view)
            val height = getDecoratedMeasuredHeight(view)
            //t保持不变，后续的位置基于它继续偏移
            val top = if (t - 120.dpToPx() < 0) 0 else t - 120.dpToPx()
            layoutDecorated(view, l, top, l + width, top + height)
        }
    }

    /**
     * Seven seats in four rows: position 0 at top-left and 1 at top centre, then pairs 2, 3 and 4,
     * 5 at the quarter points, then 6 centred. t grows by 0.6, 1 and 0.6 of realSize between rows.
     */
    private fun layoutSeatsType7(recycler: RecyclerView.Recycler, rtl: Boolean) {
        val size = 68.dpToPx()
        val margins = 0
        val realSize = size + margins + 28.dpToPx()
        var l = 0
        var t = 0
        for (i in 0 until itemCount) {
            val view = recycler.getViewForPosition(i)
            addView(view)
            when(i){
                1 -> l = (width / 2 - size / 2).toInt()
                2 -> {
                    // Example: with width 1080 and a 204px seat, realSize is 288. Position 2 gets
                    // l = 168 in LTR and t = 172, the next row is at 460, and position 6 is at
                    // 632.
                    l = if (rtl) width * 3 / 4 - size / 2 else width / 4 - size / 2
                    t += (realSize * 0.6f).toInt()
                }
                3 -> l = if (rtl) width / 4 - size / 2 else width * 3 / 4 - size / 2
                4 -> {
                    l = if (rtl) width * 3 / 4 - size / 2 else width / 4 - size / 2
                    t += realSize
                }
                5 -> l = if (rtl) width / 4 - size / 2 else width * 3 / 4 - size / 2
                6 -> {
                    l = (width / 2 - size / 2).toInt()
                    t += (realSize * 0.6f).toInt()
                }
            }
            measureChildWithMargins(view, width - size, height - realSize)
            val width = getDecoratedMeasuredWidth(view)
            val height = getDecoratedMeasuredHeight(view)
            layoutDecorated(view, l, t, l + width, t + height)
        }
    }

    /**
     * Six seats in two rows. Positions 0 to 2 share the first row (0 at the left edge, 1 and 2
     * centred on the quarter points), and 3 to 5 are centred on 1/6, 1/2 and 5/6 of width one
     * realSize lower.
     */
    private fun layoutSeatsType6(recycler: RecyclerView.Recycler, rtl: Boolean) {
        val size = 68.dpToPx()
        val margins = 0
        val realSize = size + margins + 28.dpToPx()
        var l = 0
        var t = 0
        for (i in 0 until itemCount) {
            val view = recycler.getViewForPosition(i)
            addView(view)
            when (i) {
                1 -> l = if (rtl) width * 3 / 4 - size / 2 else width / 4 - size / 2
                2 -> l = if (rtl) width / 4 - size / 2 else width * 3 / 4 - size / 2
                3 -> {
                    l = if (rtl) width * 5 / 6 - size / 2 else width / 6 - size / 2
                    t += realSize
                }
                4 -> {
                    l = width / 2 - size / 2
                }
                5 -> {
                    l = if (rtl) width / 6 - size / 2 else width * 5 / 6 - size / 2
                }
            }
            measureChildWithMargins(view, width - size, height - realSize)
            val width = getDecoratedMeasuredWidth(view)
            val height = getDecoratedMeasuredHeight(view)
            layoutDecorated(view, l, t, l + width, t + height)
        }
    }

    /**
     * Nine seats: position 0 at top-left, then two rows of four centred on 1/8, 3/8, 5/8 and 7/8
     * of width, the second row one realSize down. Example: with width 1080 and a 204px seat, LTR
     * lefts are 33, 303, 573 and 843.
     */
    private fun layoutSeatsType9(recycler: RecyclerView.Recycler, rtl: Boolean) {
        val size = 68.dpToPx()
        val margins = 0
        val realSize = size + margins + 28.dpToPx()
        var l = 0
        var t = 0
        for (i in 0 until itemCount) {
            val view = recycler.getViewForPosition(i)
            addView(view)
            //每行4个，第5个开始换行
            when (i) {
                1 -> l = if (rtl) width * 7 / 8 - size / 2 else width / 8 - size / 2
                2 -> l = if (rtl) width * 5 / 8 - size / 2 else width * 3 / 8 - size / 2
                3 -> l = if (rtl) width * 3 / 8 - size / 2 else width * 5 / 8 - size / 2
                4 -> l = if (rtl) width / 8 - size / 2 else width * 7 / 8 - size / 2
                5 -> {
                    l = if (rtl) width * 7 / 8 - size / 2 else width / 8 - size / 2
                    t += realSize
                }
                6 -> l = if (rtl) width * 5 / 8 - size / 2 else width * 3 / 8 - size / 2
                7 -> l = if (rtl) width * 3 / 8 - size / 2 else width * 5 / 8 - size / 2
                8 -> l = if (rtl) width / 8 - size / 2 else width * 7 / 8 - size / 2
            }
            measureChildWithMargins(view, width - size, height - realSize)
            val width = getDecoratedMeasuredWidth(view)
            val height = getDecoratedMeasuredHeight(view)
            layoutDecorated(view, l, t, l + width, t + height)
        }
    }

    /**
     * Thirteen seats with the same eighth-of-width columns as the nine-seat layout. Position 0 is
     * at top-left, then three rows of four, each row starting one realSize lower at positions 1, 5
     * and 9. Positions above 12 keep the position 12 coordinates.
     */
    private fun layoutSeatsType13(recycler: RecyclerView.Recycler, rtl: Boolean) {
        val size = 68.dpToPx()
        val margins = 0
        val realSize = size + margins + 28.dpToPx()
        var l = 0
        var t = 0
        for (i in 0 until itemCount) {
            val view = recycler.getViewForPosition(i)
            addView(view)
            when (i) {
                1 -> l = if (rtl) width * 7 / 8 - size / 2 else width / 8 - size / 2
                2 -> l = if (rtl) width * 5 / 8 - size / 2 else width * 3 / 8 - size / 2
                3 -> l = if (rtl) width * 3 / 8 - size / 2 else width * 5 / 8 - size / 2
                4 -> l = if (rtl) width / 8 - size / 2 else width * 7 / 8 - size / 2
                5 -> {
                    l = if (rtl) width * 7 / 8 - size / 2 else width / 8 - size / 2
                    t += realSize
                }
                6 -> l = if (rtl) width * 5 / 8 - size / 2 else width * 3 / 8 - size / 2
                7 -> l = if (rtl) width * 3 / 8 - size / 2 else width * 5 / 8 - size / 2
                8 -> l = if (rtl) width / 8 - size / 2 else width * 7 / 8 - size / 2
                9 -> {
                    l = if (rtl) width * 7 / 8 - size / 2 else width / 8 - size / 2
                    t += realSize
                }
                10 -> l = if (rtl) width * 5 / 8 - size / 2 else width * 3 / 8 - size / 2
                11 -> l = if (rtl) width * 3 / 8 - size / 2 else width * 5 / 8 - size / 2
                12 -> l = if (rtl) width / 8 - size / 2 else width * 7 / 8 - size / 2
            }
            measureChildWithMargins(view, width - size, height - realSize)
            val width = getDecoratedMeasuredWidth(view)
            val height = getDecoratedMeasuredHeight(view)
            layoutDecorated(view, l, t, l + width, t + height)
        }
    }

}
