/*
 * Shows the same four-slot tile row as the numbered-level view, but fills it from a
 * RoomLevelRewardList.Level. Each icon's image is loaded from a URL, and each caption is built as
 * name*count. Captions carry a getDp(12) top margin, which onLayout inserts between each tile and
 * its caption. getImageView and getTextView turn a zero-based slot index into the matching child,
 * and setLevel routes each of the level's icons through them.
 */
package com.pelridor.selnerex.ui.homepartyroom.dialog.roomdetails.pagers.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.homepartyroom.dialog.roomdetails.RoomLevelRewardList
import com.pelridor.selnerex.ui.widget.ScalableViewGroup
import com.pelridor.xchat_core.utils.ImageLoadUtils
import com.pelridor.xchat_core.utils.ResizeMode

class RoomLevelPrizeView2(
    context: Context,
    attrs: AttributeSet? = null
): ScalableViewGroup(context, attrs) {

    private val imageView1: AppCompatImageView
    private val textView1: AppCompatTextView
    private val imageView2: AppCompatImageView
    private val textView2: AppCompatTextView
    private val imageView3: AppCompatImageView
    private val textView3: AppCompatTextView
    private val imageView4: AppCompatImageView
    private val textView4: AppCompatTextView

    /**
     * Indices 0 to 3 select slots one to four. Any other index, negative or above 3, returns the
     * first slot's image view instead of failing.
     */
    fun getImageView(index: Int) = when (index) {
        0 -> {
            imageView1
        }
        1 -> {
            imageView2
        }
        2 -> {
            imageView3
        }
        3 -> {
            imageView4
        }
        else ->
            imageView1
    }

    /**
     * This follows the same mapping as getImageView: an out-of-range index falls back to the first
     * caption.
     */
    fun getTextView(index: Int) = when (index) {
        0 -> {
            textView1
        }
        1 -> {
            textView2
        }
        2 -> {
            textView3
        }
        3 -> {
            textView4
        }
        else ->
            textView1
    }

    /**
     * Tile side in pixels. It is also the base height and each caption's height cap.
     */
    var itemWidth = getDp(68)

    /**
     * When false, captions are skipped in measure and layout, and the view is only itemWidth tall.
     */
    var showText: Boolean = false

    init {
        imageView1 = AppCompatImageView(context).also {
            it.layoutParams = ScalableLayoutParams(WRAP_CONTENT, WRAP_CONTENT)
            it.setPadding(getDp(3), getDp(3), getDp(3), getDp(3))
            it.setBackgroundResource(R.drawable.icon_room_level_prize_item_bg)
            this.addView(it)
        }
        // The top margin lives in each caption's layout params. onLayout reads it back from there,
        // so changing it here changes the gap under every tile.
        textView1 = AppCompatTextView(context).also {
            it.layoutParams = ScalableLayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
                topMargin = getDp(12)
            }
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
            it.layoutParams = ScalableLayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
                topMargin = getDp(12)
            }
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
            it.layoutParams = ScalableLayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
                topMargin = getDp(12)
            }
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
            it.layoutParams = ScalableLayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
                topMargin = getDp(12)
            }
            it.setTextSize(12f)
            it.gravity = Gravity.CENTER
            it.setTextColor(context.getColor(R.color.white))
            this.addView(it)
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        val itemSpace = measuredWidth / 4
        // For example, a width of 400 with an itemWidth of 68 gives columns of 100 and tiles
        // starting at 16, 116, 216 and 316.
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
        // Each caption's top is its tile's bottom plus its topMargin. If the layout params are not
        // MarginLayoutParams, the safe cast yields 0 and the caption sits flush under the tile.
        if (showText) {
            textView1.layout(
                0,
                imageView1.bottom + ((textView1.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0), isRtl()
            )
            textView2.layout(
                itemSpace,
                imageView2.bottom + ((textView2.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0), isRtl()
            )
            textView3.layout(
                itemSpace * 2,
                imageView3.bottom + ((textView3.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0), isRtl()
            )
            textView4.layout(
                itemSpace * 3,
                imageView4.bottom + ((textView4.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0), isRtl()
            )
        }
    }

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
            // A quarter of the spec width, which matches the column width onLayout computes from
            // measuredWidth.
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
            // The height below the tiles is the largest getMeasuredHeightWithMargin among the four
            // captions, which pairs with the topMargin offset that onLayout adds above each
            // caption.
            val maxHeight = maxOf(
                textView1.getMeasuredHeightWithMargin(),
                textView2.getMeasuredHeightWithMargin(),
                textView3.getMeasuredHeightWithMargin(),
                textView4.getMeasuredHeightWithMargin(),
            )
            setMeasuredDimension(View.MeasureSpec.getSize(widthMeasureSpec), this.itemWidth + maxHeight)
        } else {
            setMeasuredDimension(View.MeasureSpec.getSize(widthMeasureSpec), this.itemWidth)
        }
    }

    /**
     * Icons fill slots in list order. If there are fewer than four, the remaining slots keep
     * whatever they showed before. Icons at index 4 and beyond fall back to slot one and overwrite
     * its image and caption, so the last such icon wins.
     */
    fun setLevel(level: RoomLevelRewardList.Level) {
        level.getIcons().forEachIndexed { index, icon ->
            ImageLoadUtils.loadImage(context, ResizeMode.Default.getUrl(icon.getIcon(), getDp(68), getDp(68)), getImageView(index))
            getTextView(index).text = "${icon.getLocalizedName()}*${icon.getNum()}"
        }
    }
}
