/*
 * Lays out one purchase option tile on a scalable view group: a square background, a slightly
 * larger selected frame, a free-number badge on the top edge, and a time label stacked above a
 * coin price. The views are created once in init and exposed as public fields for callers to fill
 * and to show or hide. onMeasure measures every child before the super call. onLayout centres the
 * two backgrounds and places the rest relative to backgroundView, skipping the frame and the badge
 * while they are not visible.
 */
package com.pelridor.selnerex.ui.homepartyroom.view

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.widget.ScalableViewGroup
import com.pelridor.selnerex.utils.DrawableUtils
import com.pelridor.selnerex.utils.setCompoundDrawableStart

class RoomModePurchaseItemView(context: Context) : ScalableViewGroup(context) {
    val backgroundView: View
    /**
     * Sized from sw_dp_92 against sw_dp_90 for the base and centred on the same point, so it
     * overhangs the base on each side by half the difference; for example, 92 px and 90 px give 1
     * px.
     */
    val backgroundSelected: View
    val freeNumber: AppCompatTextView
    val time: AppCompatTextView
    val price: AppCompatTextView

    init {
        backgroundView = View(context).apply {
            setBackgroundResource(R.drawable.bg_room_mode_purchase_item)
            layoutParams = ScalableViewGroup.ScalableLayoutParams(
                context.resources.getDimension(R.dimen.sw_dp_90).toInt(),
                context.resources.getDimension(R.dimen.sw_dp_90).toInt()
            )
            addView(this)
        }

        backgroundSelected = View(context).apply {
            setBackgroundResource(R.drawable.bg_room_mode_purchase_item_selected)
            layoutParams = ScalableViewGroup.ScalableLayoutParams(
                context.resources.getDimension(R.dimen.sw_dp_92).toInt(),
                context.resources.getDimension(R.dimen.sw_dp_92).toInt()
            )
            addView(this)
        }

        // The height is fixed at getDp(13) with 8 dp side padding, so the width follows the text.
        freeNumber = AppCompatTextView(context).apply {
            layoutParams =
                ScalableViewGroup.ScalableLayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    getDp(13)
                )
            setBackgroundResource(R.drawable.ic_room_mode_purchase_item_free_number)
            gravity = Gravity.CENTER
            setPadding(getDp(8), 0, getDp(8), 0)
            setTextColor(context.resources.getColor(R.color.white))
            textSize = 8f
            addView(this)
        }

        time = AppCompatTextView(context).apply {
            layoutParams = ScalableViewGroup.ScalableLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            setTextColor(context.resources.getColor(R.color.white))
            textSize = 16f
            gravity = Gravity.CENTER
            setTextColor(context.resources.getColor(R.color.white))
            addView(this)
        }

        price = AppCompatTextView(context).apply {
            layoutParams =
                ScalableViewGroup.ScalableLayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            setTextSize(14f)
            gravity = Gravity.CENTER
            setCompoundDrawableStart(
                DrawableUtils.getDrawable(
                    resources,
                    R.drawable.ic_room_mode_purchase_item_coin
                )
            )
            setTextColor(context.resources.getColor(R.color.color_FFCF00))
            addView(this)
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        backgroundView.layout(parentCenterX(backgroundView), parentCenterY(backgroundView))
        // A hidden frame or badge keeps the bounds it last had, because layout is skipped for it.
        if (backgroundSelected.isVisible) {
            backgroundSelected.layout(
                parentCenterX(backgroundSelected),
                parentCenterY(backgroundSelected)
            )
        }
        if (freeNumber.isVisible) {
            // The y value puts the badge's middle on the background's top edge; for example, a top
            // of 20 and a height of 26 give 7.
            freeNumber.layout(
                0,
                backgroundView.top - freeNumber.measuredHeight / 2,
                !isRtl
            )
        }
        // The time label starts sw_dp_18 below the background's top, with its x taken from
        // alignCenterX(backgroundView).
        time.layout(time.alignCenterX(backgroundView), backgroundView.top + context.resources.getDimension(R.dimen.sw_dp_18).toInt())
        // The price hangs from time.bottom, so time must be laid out before it in this method.
        price.layout(price.alignCenterX(backgroundView), time.bottom)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        autoMeasure(backgroundView)
        autoMeasure(backgroundSelected)
        // The width is capped at the parent's size; the height comes from defaultHeightMeasureSpec
        // rather than from the parent's height.
        freeNumber.measure(
            toAtMostMeasureSpec(MeasureSpec.getSize(widthMeasureSpec)),
            defaultHeightMeasureSpec(freeNumber, this)
        )
        // Time and price may take up to the full parent width and height; their real size follows
        // their text.
        time.measure(
            toAtMostMeasureSpec(MeasureSpec.getSize(widthMeasureSpec)),
            toAtMostMeasureSpec(MeasureSpec.getSize(heightMeasureSpec))
        )
        price.measure(
            toAtMostMeasureSpec(MeasureSpec.getSize(widthMeasureSpec)),
            toAtMostMeasureSpec(MeasureSpec.getSize(heightMeasureSpec))
        )
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}
