/*
 * Draws one recharge option cell in code for RechargeAdapter2. The cell holds a background card,
 * an optional start-corner badge, an icon, the coin count with a fixed label, and a price button.
 * The adapter writes icon, goldNumber, plusIcon and priceButton on each bind. onLayout places
 * goldNumber upward from the card's bottom, then stacks the texts below it in turn, so each child
 * depends on the one laid out before it.
 */
package com.pelridor.selnerex.pay

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.widget.ScalableViewGroup

class RechargeItemView(context: Context) : ScalableViewGroup(context) {

    val totalWidth = toRatio(106)
    /**
     * Cell height is fixed, while width comes from the parent's spec, so children are centred
     * within whatever width the grid column gives.
     */
    val totalHeight = toRatio(158)

    val backgroundItem: View = View(context).also {
        // The card starts 7 below the cell top. The badge starts at y 0, so it overlaps the card's
        // top edge.
        addView(it, ScalableLayoutParams(toRatio(106), toRatio(135)).apply {
            topMargin = toRatio(7)
        })
        it.setBackgroundResource(R.drawable.shape_1a1a1a_r10)
    }
    val plusIcon: AppCompatTextView = AppCompatTextView(context).also {
        addView(it, ScalableLayoutParams(toRatio(57), toRatio(20)))
        it.setTextColor(Color.WHITE)
        it.textSize = 12f
        it.gravity = Gravity.CENTER
        it.typeface = Typeface.DEFAULT_BOLD
    }
    /**
     * Added without a size; the adapter supplies its size and top margin on each bind.
     */
    val icon: AppCompatImageView = AppCompatImageView(context).also {
        addView(it)
    }
    val goldNumber: AppCompatTextView = AppCompatTextView(context).also {
        addView(it, ScalableLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            // This margin lifts the number above the card bottom so coinText and priceButton fit
            // beneath it.
            bottomMargin = toRatio(55)
        })
        it.textSize = 16f
        it.typeface = Typeface.DEFAULT_BOLD
        it.setTextColor(Color.WHITE)
    }
    val coinText: AppCompatTextView = AppCompatTextView(context).also {
        addView(it, ScalableLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            topMargin = toRatio(3)
        })
        it.textSize = 12f
        it.typeface = Typeface.DEFAULT_BOLD
        it.setTextColor(Color.WHITE)
        it.text = "Coins"
    }
    val priceButton: AppCompatTextView = AppCompatTextView(context).also {
        addView(it, ScalableLayoutParams(toRatio(64), toRatio(24)).apply {
            topMargin = toRatio(7)
        })
        it.setBackgroundResource(R.drawable.bg_common_button)
        it.textSize = 12f
        it.setTextColor(Color.WHITE)
        it.gravity = Gravity.CENTER
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        autoMeasure(backgroundItem)
        autoMeasure(plusIcon)

        autoMeasure(icon)
        goldNumber.measure(
            toAtMostMeasureSpec(totalWidth),
            toAtMostMeasureSpec(totalHeight)
        )
        coinText.measure(
            toAtMostMeasureSpec(totalWidth),
            toAtMostMeasureSpec(totalHeight)
        )
        autoMeasure(priceButton)

        // Width is taken straight from the parent's spec size.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), totalHeight)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        layout(backgroundItem, parentCenterX(backgroundItem), (backgroundItem.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0)

        // The badge sits on the start corner of the background
        if (plusIcon.visibility == View.VISIBLE) {
            // In RTL the badge's right edge meets the card's right edge; otherwise their left
            // edges meet.
            layout(plusIcon, if (isRtl) backgroundItem.right - plusIcon.measuredWidth else backgroundItem.left, 0)
        }

        // If the icon's params are not margin params, as before the first bind, the top margin
        // counts as 0.
        layout(icon, parentCenterX(icon), backgroundItem.top + ((icon.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0))

        // goldNumber is placed upward from the card's bottom by its measured height with margins,
        // so its bottom margin of 55 sets the gap.
        layout(goldNumber, parentCenterX(goldNumber), backgroundItem.bottom - getMeasuredHeightWithMargin(goldNumber))

        // coinText and then priceButton each go below the previous view's bottom, plus their own
        // top margin.
        layout(coinText, parentCenterX(coinText), goldNumber.bottom + ((coinText.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0))

        layout(priceButton, parentCenterX(priceButton), (coinText.bottom + ((priceButton.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0)))
    }
}
