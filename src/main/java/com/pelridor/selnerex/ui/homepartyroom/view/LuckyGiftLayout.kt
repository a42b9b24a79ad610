/*
 * Stacks lucky gift pop-ups in three overlapping slots: a top-centre row and two lower rows offset
 * left and right. showLuckyGift routes multi gifts into placeMessage and sends other gifts with a
 * proportion of at least 5.0 to the banner queue. placeMessage takes a pooled or new
 * LuckyGiftView, chooses a row, and asks that row's older views to hide. Their hide callback later
 * removes them, returns them to the pool and drops them from the row lists.
 */
package com.pelridor.selnerex.ui.homepartyroom.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import app.luckygift.LuckyGiftBannerUIModel as BannerData
import banner.BannerQueue
import app.ui.DensityUtils.dpToPx as dp2px
import com.pelridor.xchat_core.model.LuckyGiftMessage
import app.room.utils.toLuckyGiftBanner
import java.util.LinkedList

class LuckyGiftLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    /**
     * Pool of views handed back by recycleView, from which placeMessage takes detached ones.
     */
    private var recycledViews = LinkedList<LuckyGiftView>()
    private var row2Views = LinkedList<LuckyGiftView>()

    private var row3Views = LinkedList<LuckyGiftView>()

    private var row1Views = LinkedList<LuckyGiftView>()

    /**
     * Last message placed in each row, whose proportion decides whether a newer gift may take over
     * that row.
     */
    private var lastGiftRow2: LuckyGiftMessage? = null
    private var lastGiftRow3: LuckyGiftMessage? = null

    private var lastGiftRow1: LuckyGiftMessage? = null

    /**
     * Makes rows 2 and 3 take turns when no row can be taken over.
     */
    private var lastPlacedInRow2 = false
    /**
     * Sizes are in dp and converted to pixels by dp2px each time a view is added.
     */
    private val itemWidth = 180f  // dp
    private val itemHeight = 141f // dp

    private fun addToRow1(luckyGiftView: LuckyGiftView, message: LuckyGiftMessage) {
        val layoutParams = LayoutParams(
            dp2px(context, itemWidth),
            dp2px(context, itemHeight)
        ).apply {
            gravity = Gravity.CENTER_HORIZONTAL
            setMargins(0, 0, 0, 0)
        }
        this.addView(luckyGiftView, layoutParams)
        lastGiftRow1 = message

        // Earlier views in this row are asked to hide after their minimum display time, so the
        // newest gift replaces them.
        row1Views.forEach { it.hideAfterMinDisplay() }

        row1Views.add(luckyGiftView)
    }

    private fun addToRow2(luckyGiftView: LuckyGiftView, message: LuckyGiftMessage) {
        // This index lands just before the row-1 views when they sit at the end of the child list.
        // For example, 3 children with 1 in row 1 gives index 2, so the row-1 view keeps drawing
        // on top.
        val index = childCount - row1Views.size

        val layoutParams = LayoutParams(
            dp2px(context, itemWidth),
            dp2px(context, itemHeight)
        ).apply {
            gravity = Gravity.CENTER_HORIZONTAL
            // A top margin of itemHeight minus 5 dp puts this row below row 1, and a right margin
            // of half itemWidth shifts the centred view to the left.
            setMargins(
                0,
                dp2px(context, itemHeight - 5f),
                dp2px(context, itemWidth / 2),
                0
            )
        }

        this.addView(luckyGiftView, index, layoutParams)
        lastGiftRow2 = message
        lastPlacedInRow2 = true

        row2Views.forEach { it.hideAfterMinDisplay() }

        row2Views.add(luckyGiftView)
    }


    private fun addToRow3(luckyGiftView: LuckyGiftView, message: LuckyGiftMessage) {
        val index = childCount - row1Views.size

        val layoutParams = LayoutParams(
            dp2px(context, itemWidth),
            dp2px(context, itemHeight)
        ).apply {
            gravity = Gravity.CENTER_HORIZONTAL
            // Mirrors row 2 with a left margin instead, shifting this row to the right.
            setMargins(
                dp2px(context, itemWidth / 2),
                dp2px(context, itemHeight - 5),
                0,
                0
            )
        }

        this.addView(luckyGiftView, index, layoutParams)
        lastGiftRow3 = message
        lastPlacedInRow2 = false

        row3Views.forEach { it.hideAfterMinDisplay() }

        row3Views.add(luckyGiftView)
    }

    private fun LuckyGiftMessage.placeMessage() {

        // drops every detached view from the pool and reuses the last one found
        var recycledView: LuckyGiftView? = null
        val iterator = recycledViews.iterator()
        while (iterator.hasNext()) {
            val view = iterator.next()
            if (view.parent == null) {
                iterator.remove()
                recycledView = view
            }
        }
        val luckyGiftView = recycledView ?: LuckyGiftView(context = context).also { giftView ->
            giftView.enableShowAnim = true
            giftView.hideCallBack = {
                recycleView(giftView, this@LuckyGiftLayout)
            }
        }
        when {
            // Empty rows fill first, in the order 1, 2, 3. After that, the first row whose last
            // gift has a lower proportion takes the new one, with a missing last message counting
            // as 0.0; failing that, rows 2 and 3 alternate. For example, last proportions of 10, 3
            // and 8 with a new gift of 5 send it to row 2.
            row1Views.isEmpty() -> {
                addToRow1(luckyGiftView, this)
            }
            row2Views.isEmpty() -> {
                addToRow2(luckyGiftView, this)
            }
            row3Views.isEmpty() -> {
                addToRow3(luckyGiftView, this)
            }
            (lastGiftRow1?.proportion ?: 0.0) < this.proportion -> {
                addToRow1(luckyGiftView, this)
            }
            (lastGiftRow2?.proportion ?: 0.0) < this.proportion -> {
                addToRow2(luckyGiftView, this)
            }
            (lastGiftRow3?.proportion ?: 0.0) < this.proportion -> {
                addToRow3(luckyGiftView, this)
            }
            !lastPlacedInRow2 -> {
                addToRow2(luckyGiftView, this)
            }
            else -> {
                addToRow3(luckyGiftView, this)
            }
        }

        luckyGiftView.setupLuckyGiftView(this)
    }

    /**
     * Removing from all three lists needs no check, since remove on a list that lacks the view
     * leaves it unchanged.
     */
    private fun recycleView(view: LuckyGiftView, layout: LuckyGiftLayout) {
        layout.removeView(view)
        layout.recycledViews.add(view)
        layout.row2Views.remove(view)
        layout.row3Views.remove(view)
        layout.row1Views.remove(view)
    }

    fun showLuckyGift(message: LuckyGiftMessage) {
        if (message.isMultiLuckyGift()) {
            message.placeMessage()
            return
        }

        // Single gifts with a proportion below 5.0 are neither placed nor queued.
        if (message.proportion >= 5.0) {
            BannerQueue.from(this).enqueue(BannerData.toLuckyGiftBanner(message))
        }
    }
}
