/*
 * Shows a reward bubble: a tiered background image with a fixed title, a coin amount and a times
 * line centred over it. The background's measured size becomes the view's size, and the text views
 * are positioned against it in onLayout. bind formats both texts, highlights the times value and
 * picks the background tier from it.
 */
package com.pelridor.selnerex.ui.widget.combogiftview

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.widget.ScalableViewGroup

class GiftBubbleView @JvmOverloads constructor(
    context: Context,
) : ScalableViewGroup(context) {

    /**
     * Its 315dp by 248dp layout params set the frame that onMeasure copies as the whole view's
     * size.
     */
    private val background = AppCompatImageView(context).apply {
        layoutParams = ScalableLayoutParams(
            315.dp, 248.dp
        )
        setImageResource(R.drawable.star_light_gift_bubble_level1)
        addView(this)
    }

    private val titleView = AppCompatTextView(context).apply {
        layoutParams = ScalableLayoutParams(
            100.dp, WRAP_CONTENT
        )
        maxLines = 1
        textSize = 18f
        text = "Get"
        gravity = Gravity.CENTER
        setTextColor(context.getColor(R.color.white))
        addView(this)
    }

    private val coinsView = AppCompatTextView(context).apply {
        layoutParams = ScalableLayoutParams(
            100.dp, WRAP_CONTENT
        )
        maxLines = 1
        textSize = 18f
        gravity = Gravity.CENTER
        setTextColor(context.getColor(R.color.color_fffa18))
        addView(this)
    }

    private val timesView = AppCompatTextView(context).apply {
        layoutParams = ScalableLayoutParams(
            140.dp, WRAP_CONTENT
        )
        maxLines = 2
        textSize = 12f
        gravity = Gravity.CENTER
        setTextColor(context.getColor(R.color.white))
        addView(this)
    }


    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        background.layout(0, 0)
        // Title top is fixed at 82dp and coins sit directly below it; the times line is anchored
        // 26dp above the background's bottom, so it grows upward when it wraps to two lines.
        titleView.layout(parentCenterX(titleView), 82.dp)
        coinsView.layout(parentCenterX(coinsView), titleView.bottom)
        timesView.layout(parentCenterX(timesView), background.bottom - timesView.measuredHeight - 26.dp)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        autoMeasure(titleView)
        autoMeasure(background)
        autoMeasure(coinsView)
        autoMeasure(timesView)
        // Only the background decides the view size; the text views are measured so onLayout can
        // use their heights.
        setMeasuredDimension(background.measuredWidth, background.measuredHeight)
    }

    private fun getLevel(times: String): Int {
        return when {
            times.toDouble() >= 500 -> 4
            times.toDouble() >= 250 -> 3
            times.toDouble() >= 100 -> 2
            else -> 1
        }
    }

    fun bind(coins: String, times: String) {
        coinsView.text = String.format(context.getString(R.string.fee_room_coins), coins)
        String.format(context.getString(R.string.star_light_gift_bubble_content_times), times).run {
            // Colours the first place where times occurs in the formatted text, spanning exactly
            // times.length characters.
            timesView.text = SpannableString(this).apply {
                val span = ForegroundColorSpan(Color.parseColor("#FFB843"))
                val start = indexOf(times)
                setSpan(span, start, start + times.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        val level = getLevel(times)
        background.setImageResource(when (level) {
            2 -> R.drawable.star_light_gift_bubble_level2
            3 -> R.drawable.star_light_gift_bubble_level3
            4 -> R.drawable.star_light_gift_bubble_level4
            else -> R.drawable.star_light_gift_bubble_level1
        })
    }
}
