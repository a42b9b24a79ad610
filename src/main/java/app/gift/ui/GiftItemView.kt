/*
 * Lays out a gift card: a background sized from the offered width, a gift image set below the
 * background's top, and two small text labels set against its bottom edge. onMeasure sizes the
 * background first, and onLayout then places the image and texts from the background's top and
 * bottom, so measurement must finish before layout. The card's own height follows the background
 * alone, not the image or the texts.
 */
package app.gift.ui

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.widget.ScalableViewGroup

@SuppressLint("SetTextI18n", "ViewConstructor")
class GiftItemView(context: Context) : ScalableViewGroup(context) {
    /**
     * Horizontal insets subtracted from the offered width in onMeasure; they are read again on
     * each measure pass.
     */
    var startSpace = getDp(7)
    var endSpace: Int = getDp(7)
    val backgroundItem: View
    val giftImg: AppCompatImageView
    val tvTime: AppCompatTextView
    val tvBuySend: AppCompatTextView

    init {
        backgroundItem = View(context).apply {
            addView(this, ScalableLayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
                topMargin = getDp(14)
            })
            setBackgroundResource(R.drawable.shape_white_14)
        }
        giftImg = AppCompatImageView(context).apply {
            addView(this, ScalableLayoutParams(getDp(71), getDp(71)).apply {
                topMargin = getDp(10)
            })
        }
        tvTime = AppCompatTextView(context).apply {
            addView(this, ScalableLayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
                bottomMargin = getDp(10)
            })
            setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_time, 0, 0, 0)
            compoundDrawablePadding = getDp(3)
            gravity = Gravity.CENTER
            setTextColor(0xff999a99.toInt())
            textSize = 12f
        }
        tvBuySend = AppCompatTextView(context).apply {
            addView(this, ScalableLayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
                topMargin = getDp(10)
            })
            gravity = Gravity.CENTER
            setTextColor(0xff999999.toInt())
            textSize = 12f
            text = context.getString(R.string.buy)
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // The background's top is its own topMargin from its layout params, or 0 if those are not
        // margin params.
        backgroundItem.layout(parentCenterX(backgroundItem), (backgroundItem.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0)
        // Needs backgroundItem laid out first, since its top is the reference for the image.
        giftImg.layout(parentCenterX(giftImg), backgroundItem.top + ((giftImg.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin
                ?: 0))
        // Both texts sit at the bottom edge of the background
        tvTime.layout(parentCenterX(tvTime), backgroundItem.bottom - tvTime.getMeasuredHeightWithMargin())
        tvBuySend.layout(parentCenterX(tvBuySend), backgroundItem.bottom - tvBuySend.getMeasuredHeightWithMargin())
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val measureWidth = View.MeasureSpec.getSize(widthMeasureSpec)
        val backgroundWidth = measureWidth - startSpace - endSpace
        // Background keeps a fixed height-to-width ratio
        val backgroundHeight = backgroundWidth * 1.142f
        backgroundItem.measure(backgroundWidth.toExactlyMeasureSpec(), backgroundHeight.toInt().toExactlyMeasureSpec())
        giftImg.autoMeasure()
        // Both limits are the background width, so the text height is also capped by that width
        // value.
        tvTime.measure(backgroundWidth.toAtMostMeasureSpec(), backgroundWidth.toAtMostMeasureSpec())
        tvBuySend.measure(backgroundWidth.toAtMostMeasureSpec(), backgroundWidth.toAtMostMeasureSpec())
        // This replaces whatever super.onMeasure set: the card is as wide as offered and as tall
        // as getMeasuredHeightWithMargin reports for the background.
        setMeasuredDimension(measureWidth, backgroundItem.getMeasuredHeightWithMargin())
    }
}
