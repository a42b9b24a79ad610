/*
 * Shows a row of four prize slots for a room level given as a number, each slot an image tile with
 * an optional caption below it. The constructor creates all eight children once, in slot order.
 * onMeasure sizes every tile as an itemWidth square and, when showText is true, sizes each caption
 * to a quarter of the width. onLayout then splits the measured width into four equal columns and
 * centres each tile in its column. setLevel only swaps drawables and caption text, so geometry
 * changes only through itemWidth and showText, which are read on the next measure and layout pass.
 */
package com.pelridor.selnerex.ui.homepartyroom.dialog.roomdetails.pagers.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.widget.ScalableViewGroup

class RoomLevelPrizeView(
    context: Context, attrs: AttributeSet? = null
) : ScalableViewGroup(context, attrs) {

    /**
     * Slot n pairs imageViewN with textViewN, and the init block adds them to the group in that
     * interleaved order, so child indices run image1, text1, image2, text2 and so on.
     */
    private val imageView1: AppCompatImageView
    private val textView1: AppCompatTextView
    private val imageView2: AppCompatImageView
    private val textView2: AppCompatTextView
    private val imageView3: AppCompatImageView
    private val textView3: AppCompatTextView
    private val imageView4: AppCompatImageView
    private val textView4: AppCompatTextView

    /**
     * Side length in pixels of every square tile. It also caps each caption's height and is the
     * base height of the whole view, so changing it moves every child.
     */
    var itemWidth = getDp(68)

    /**
     * When false, the captions are neither measured nor positioned and the view is exactly
     * itemWidth tall. The text views stay attached to the group either way.
     */
    var showText: Boolean = false

    /**
     * Each tile gets getDp(3) padding on every side inside the shared background drawable, so the
     * icon draws in a square two paddings smaller than itemWidth.
     */
    init {
        imageView1 = AppCompatImageView(context).also {
            it.layoutParams = ScalableLayoutParams(WRAP_CONTENT, WRAP_CONTENT)
            it.setPadding(getDp(3), getDp(3), getDp(3), getDp(3))
            it.setBackgroundResource(R.drawable.icon_room_level_prize_item_bg)
            this.addView(it)
        }
        // Captions are 12sp, centred and white. Gravity.CENTER matters because each caption is
        // measured a full column wide, not as wide as its text.
        textView1 = AppCompatTextView(context).also {
            it.layoutParams = ScalableLayoutParams(WRAP_CONTENT, WRAP_CONTENT)
            it.setTextSize(12f)
            it.gravity = Gravity.CENTER
            it.setTextColor(context.getColor(R.color.white))
            this.addView(it)
        }
        imageView2 = AppCompatImageView(context).also {
            it.layoutParams = ScalableLayoutParams(WRAP_CONTENT, WRAP_CONTENT)
            it.setPadding(getDp(3), getDp(3), getDp(3), getDp(3))
            it.setBackgroundResource(R.drawable.icon_room_level_prize_item_bg)
            this.addView(it)
        }
        textView2 = AppCompatTextView(context).also {
            it.layoutParams = ScalableLayoutParams(WRAP_CONTENT, WRAP_CONTENT)
            it.setTextSize(12f)
            it.gravity = Gravity.CENTER
            it.setTextColor(context.getColor(R.color.white))
            this.addView(it)
        }
        imageView3 = AppCompatImageView(context).also {
            it.layoutParams = ScalableLayoutParams(WRAP_CONTENT, WRAP_CONTENT)
            it.setPadding(getDp(3), getDp(3), getDp(3), getDp(3))
            it.setBackgroundResource(R.drawable.icon_room_level_prize_item_bg)
            this.addView(it)
        }
        textView3 = AppCompatTextView(context).also {
            it.layoutParams = ScalableLayoutParams(WRAP_CONTENT, WRAP_CONTENT)
            it.setTextSize(12f)
            it.gravity = Gravity.CENTER
            it.setTextColor(context.getColor(R.color.white))
            this.addView(it)
        }
        imageView4 = AppCompatImageView(context).also {
            it.layoutParams = ScalableLayoutParams(WRAP_CONTENT, WRAP_CONTENT)
            it.setPadding(getDp(3), getDp(3), getDp(3), getDp(3))
            it.setBackgroundResource(R.drawable.icon_room_level_prize_item_bg)
            this.addView(it)
        }
        textView4 = AppCompatTextView(context).also {
            it.layoutParams = ScalableLayoutParams(WRAP_CONTENT, WRAP_CONTENT)
            it.setTextSize(12f)
            it.gravity = Gravity.CENTER
            it.setTextColor(context.getColor(R.color.white))
            this.addView(it)
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // The width is split into four equal columns, and itemPadding is the offset that centres a
        // tile of itemWidth inside one column. For example, with a measuredWidth of 400 and an
        // itemWidth of 68, itemSpace is 100 and itemPadding is 50 - 34 = 16, so the tiles start at
        // 16, 116, 216 and 316. If a column is narrower than itemWidth, itemPadding goes negative.
        val itemSpace = measuredWidth / 4
        val itemPadding = itemSpace / 2 - itemWidth / 2
        imageView1.layout(
            itemPadding + 0, 0, isRtl()
        )
        imageView2.layout(
            itemPadding + itemSpace, 0, isRtl()
        )
        imageView3.layout(
            itemPadding + itemSpace * 2, 0, isRtl()
        )
        imageView4.layout(
            itemPadding + itemSpace * 3, 0, isRtl()
        )
        // Captions start at their column's left edge rather than at itemPadding because they are
        // measured a full column wide. Their top is the tile's bottom, so each caption sits
        // directly under its tile with no gap.
        if (showText) {
            textView1.layout(
                0, imageView1.bottom, isRtl()
            )
            textView2.layout(
                itemSpace, imageView2.bottom, isRtl()
            )
            textView3.layout(
                itemSpace * 2, imageView3.bottom, isRtl()
            )
            textView4.layout(
                itemSpace * 3, imageView4.bottom, isRtl()
            )
        }
    }

    /**
     * Tiles are measured exactly itemWidth square whatever the incoming specs say, so the parent
     * cannot shrink them.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        imageView1.measure(
            (itemWidth).toExactlyMeasureSpec(), (itemWidth).toExactlyMeasureSpec()
        )
        imageView2.measure(
            (itemWidth).toExactlyMeasureSpec(), (itemWidth).toExactlyMeasureSpec()
        )
        imageView3.measure(
            (itemWidth).toExactlyMeasureSpec(), (itemWidth).toExactlyMeasureSpec()
        )
        imageView4.measure(
            (itemWidth).toExactlyMeasureSpec(), (itemWidth).toExactlyMeasureSpec()
        )
        if (showText) {
            // This uses the spec size, which setMeasuredDimension also uses as the view's width,
            // so it equals the measuredWidth / 4 that onLayout uses. For example, a width of 400
            // gives 100 per caption.
            val textWidth = View.MeasureSpec.getSize(widthMeasureSpec) / 4
            textView1.measure(
                (textWidth).toExactlyMeasureSpec(), (itemWidth).toAtMostMeasureSpec()
            )
            textView2.measure(
                (textWidth).toExactlyMeasureSpec(), (itemWidth).toAtMostMeasureSpec()
            )
            textView3.measure(
                (textWidth).toExactlyMeasureSpec(), (itemWidth).toAtMostMeasureSpec()
            )
            textView4.measure(
                (textWidth).toExactlyMeasureSpec(), (itemWidth).toAtMostMeasureSpec()
            )
            // The tallest caption sets the extra height so that every caption fits. For example,
            // caption heights of 16, 32, 16 and 16 make the view itemWidth + 32 tall. Each caption
            // is already capped at itemWidth by its AT_MOST spec.
            val maxHeight = maxOf(textView1.measuredHeight, textView2.measuredHeight, textView3.measuredHeight, textView4.measuredHeight)
            setMeasuredDimension(View.MeasureSpec.getSize(widthMeasureSpec), this.itemWidth + maxHeight)
        } else {
            // Without captions the height is only the tile row, and heightMeasureSpec is ignored
            // in both branches.
            setMeasuredDimension(View.MeasureSpec.getSize(widthMeasureSpec), this.itemWidth)
        }
    }

    /**
     * Maps a level number to four fixed icons and captions. Levels 6 and 7 share one set. Any
     * other value, including 0 or a negative number, matches no branch and leaves the previous
     * images and text in place.
     */
    fun setLevel(level: Int) {
        when (level) {
            // Level 1 is the only level whose four captions all come from string resources.
            1 -> {
                imageView1.setImageResource(R.drawable.icon_room_level_prize_item_room_mode_1)
                imageView2.setImageResource(R.drawable.icon_room_level_prize_item_room_background_1)
                imageView3.setImageResource(R.drawable.icon_room_level_prize_item_headwear_1)
                imageView4.setImageResource(R.drawable.icon_room_level_prize_item_ride_1)
                textView1.text = context.getString(R.string.room_level_prize_text_all_room_mode)
                textView2.text = context.getString(R.string.room_level_prize_text_customize_background)
                // The reward count is appended as "*N" after the localized label. Headwear and
                // ride counts differ by level, for example 7 here and 30 at level 5.
                textView3.text = "${context.getString(R.string.room_level_prize_text_headwear)}*7"
                textView4.text = "${context.getString(R.string.room_level_prize_text_ride)}*7"
            }
            // From level 2 on, the first two captions are fixed text rather than string resources,
            // and the second image comes from the vip drawables.
            2 -> {
                imageView1.setImageResource(R.drawable.icon_room_level_prize_item_coin)
                imageView2.setImageResource(R.drawable.vip3)
                imageView3.setImageResource(R.drawable.icon_room_level_prize_item_headwear_2)
                imageView4.setImageResource(R.drawable.icon_room_level_prize_item_ride_2)
                textView1.text = "5k-10k Coins"
                textView2.text = "VIP3*7"
                textView3.text = "${context.getString(R.string.room_level_prize_text_headwear)}*7"
                textView4.text = "${context.getString(R.string.room_level_prize_text_ride)}*7"
            }
            3 -> {
                imageView1.setImageResource(R.drawable.icon_room_level_prize_item_coin)
                imageView2.setImageResource(R.drawable.vip4)
                imageView3.setImageResource(R.drawable.icon_room_level_prize_item_headwear_3)
                imageView4.setImageResource(R.drawable.icon_room_level_prize_item_ride_3)
                textView1.text = "8k-14k Coins"
                textView2.text = "VIP4*7"
                textView3.text = "${context.getString(R.string.room_level_prize_text_headwear)}*15"
                textView4.text = "${context.getString(R.string.room_level_prize_text_ride)}*7"
            }
            4 -> {
                imageView1.setImageResource(R.drawable.icon_room_level_prize_item_coin)
                imageView2.setImageResource(R.drawable.vip5)
                imageView3.setImageResource(R.drawable.icon_room_level_prize_item_headwear_4)
                imageView4.setImageResource(R.drawable.icon_room_level_prize_item_ride_4)
                textView1.text = "24k-42k Coins"
                textView2.text = "VIP5*7"
                textView3.text = "${context.getString(R.string.room_level_prize_text_headwear)}*15"
                textView4.text = "${context.getString(R.string.room_level_prize_text_ride)}*7"
            }
            5 -> {
                imageView1.setImageResource(R.drawable.icon_room_level_prize_item_coin)
                imageView2.setImageResource(R.drawable.vip6)
                imageView3.setImageResource(R.drawable.icon_room_level_prize_item_headwear_5)
                imageView4.setImageResource(R.drawable.icon_room_level_prize_item_ride_5)
                textView1.text = "52k-72k Coins"
                textView2.text = "VIP6*10"
                textView3.text = "${context.getString(R.string.room_level_prize_text_headwear)}*30"
                textView4.text = "${context.getString(R.string.room_level_prize_text_ride)}*30"
            }
            // The two top levels show identical rewards, so they share one branch.
            6, 7 -> {
                imageView1.setImageResource(R.drawable.icon_room_level_prize_item_coin)
                imageView2.setImageResource(R.drawable.vip7)
                imageView3.setImageResource(R.drawable.icon_room_level_prize_item_headwear_6)
                imageView4.setImageResource(R.drawable.icon_room_level_prize_item_ride_6)
                textView1.text = "90k-130k Coins"
                textView2.text = "VIP7*15"
                textView3.text = "${context.getString(R.string.room_level_prize_text_headwear)}*15"
                textView4.text = "${context.getString(R.string.room_level_prize_text_ride)}*7"
            }
        }
    }
}
