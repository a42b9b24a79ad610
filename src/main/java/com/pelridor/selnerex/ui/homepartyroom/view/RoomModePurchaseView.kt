/*
 * Shows a room mode's purchase options as up to three seat tiles above a submit button, with a
 * hint text and a back arrow at the top. setData only stores the view model, and nothing is drawn
 * from it until refresh runs; refresh hides all tiles, then fills one tile per SKU of the current
 * mode. Tapping a tile stores its SKU as the selection in the view model and rebuilds the tiles,
 * so the highlight and the submit label follow that selection. onLayout pins the button near the
 * bottom, centers the middle tile above it and centers each side tile in the space beside it.
 */
package com.pelridor.selnerex.ui.homepartyroom.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.homepartyroom.mode.RoomModeDialogViewModel
import com.pelridor.selnerex.ui.widget.ScalableViewGroup

class RoomModePurchaseView(context: Context, attr: AttributeSet): ScalableViewGroup(context, attr) {

    /**
     * Null until setData; every read goes through safe calls, so before that, refresh hides the
     * tiles and binds nothing.
     */
    private var viewModel: RoomModeDialogViewModel? = null
    /**
     * A text view has no addView, so the call inside apply goes to this panel and attaches each
     * child as its field is initialized.
     */
    val tips = AppCompatTextView(context).apply {
        layoutParams = ScalableLayoutParams(WRAP_CONTENT, WRAP_CONTENT)
        text = context.getString(R.string.room_mode_submit_purchase)
        setTextColor(context.resources.getColor(R.color.white))
        textSize = 14f
        addView(this)
    }

    val purchaseBack = AppCompatImageView(context).apply {
        layoutParams = ScalableLayoutParams(context.resources.getDimension(R.dimen.sw_dp_16).toInt() , context.resources.getDimension(R.dimen.sw_dp_16).toInt())
        setBackgroundResource(R.drawable.ic_room_mode_back_arrow_down)
        addView(this)
    }

    /**
     * Tile for SKUs of date type 1 and for any type outside 1 to 3; it sits left of the middle
     * tile, or right of it in RTL.
     */
    private val seatFirst = RoomModePurchaseItemView(context).apply {
        layoutParams = ScalableLayoutParams(
                context.resources.getDimension(R.dimen.sw_dp_110).toInt(),
                context.resources.getDimension(R.dimen.sw_dp_110).toInt()
        )
        this@RoomModePurchaseView.addView(this)
    }

    /**
     * Tile for date type 2, centered horizontally above the submit button.
     */
    private val seatSecond = RoomModePurchaseItemView(context).apply {
        layoutParams = ScalableLayoutParams(
                context.resources.getDimension(R.dimen.sw_dp_110).toInt(),
                context.resources.getDimension(R.dimen.sw_dp_110).toInt()
        )
        this@RoomModePurchaseView.addView(this)
    }

    /**
     * Tile for date type 3, on the side opposite seatFirst.
     */
    private val seatThird = RoomModePurchaseItemView(context).apply {
        layoutParams = ScalableLayoutParams(
                context.resources.getDimension(R.dimen.sw_dp_110).toInt(),
                context.resources.getDimension(R.dimen.sw_dp_110).toInt()
        )
        this@RoomModePurchaseView.addView(this)
    }

    /**
     * Starts with no text; updateSubmitText sets a label only once a SKU is selected.
     */
    val submit = AppCompatTextView(context).apply {
        layoutParams = ScalableLayoutParams(
                context.resources.getDimension(R.dimen.sw_dp_270).toInt(),
                context.resources.getDimension(R.dimen.sw_dp_42).toInt()
        )
        setBackgroundResource(R.drawable.bg_room_mode_purchase_button)
        gravity = Gravity.CENTER
        setTextColor(context.resources.getColor(R.color.white))
        textSize = 14f
        addView(this)
    }

    /**
     * Fills the tile chosen by the SKU's date type; when two SKUs share a type, the later one
     * overwrites the earlier. The click listener goes on the tile's backgroundView, not on the
     * tile itself.
     */
    private fun bindPurchaseOption(sku: RoomModeDialogViewModel.RoomModeSku) {
        val target = seatForType(sku.getDateType())
        target.visibility = View.VISIBLE
        target.time.text = context.getString(sku.getTimeLabelRes())
        target.price.text = sku.getPrice().toString()

        val backgroundOption = target.backgroundSelected

        // Only the tile whose type matches the selected SKU is highlighted; with no view model or
        // no selection the right side is null and the highlight is hidden.
        if (sku.getDateType() == viewModel?.getSelectedSku()?.getDateType()) {
            backgroundOption.visibility = View.VISIBLE
        } else {
            backgroundOption.visibility = View.GONE
        }

        // An owned count of 3 shows the badge "X3"; zero or less hides the badge.
        if (sku.getOwnV2() > 0) {
            target.freeNumber.visibility = View.VISIBLE
            target.freeNumber.text = "X" + sku.getOwnV2()
        } else {
            target.freeNumber.visibility = View.GONE
        }
        target.backgroundView.setOnClickListener { handlePurchaseClick(sku) }
    }

    /**
     * The selection lives only in the view model; rebuilding rebinds every tile, which clears the
     * old highlight.
     */
    private fun handlePurchaseClick(sku: RoomModeDialogViewModel.RoomModeSku) {
        viewModel?.setSelectedSku(sku)
        updateSubmitText()
        rebuildSeats()
    }

    private fun seatForType(type: Int): RoomModePurchaseItemView {
        return when (type) {
            1 -> seatFirst
            2 -> seatSecond
            3 -> seatThird
            else -> seatFirst
        }
    }

    private fun rebuildSeats() {
        setOnClickListener {
            // Swallow clicks on the panel itself
        }
        // Tiles that get no SKU from the current mode stay invisible after the loop below.
        seatFirst.visibility = View.INVISIBLE
        seatSecond.visibility = View.INVISIBLE
        seatThird.visibility = View.INVISIBLE
        updateSubmitText()
        viewModel?.getCurrentMode()?.getSkuList()?.forEach {
            bindPurchaseOption(it)
        }
    }

    /**
     * With no selection the label is left as it was; an owned count above zero switches it to the
     * use text, otherwise to the purchase text.
     */
    private fun updateSubmitText() {
        val selected = viewModel?.getSelectedSku()
        if (selected != null) {
            if (selected.getOwnV2() > 0) {
                submit.text = context.getString(R.string.room_mode_submit_use)
            } else {
                submit.text = context.getString(R.string.room_mode_submit_purchase)
            }
        }
    }

    /**
     * Call after setData, and again when the view model's mode or SKUs change, since the panel
     * reads them only here and on taps.
     */
    fun refresh() {
        rebuildSeats()
    }

    /**
     * Vertical positions are built from the bottom up: the button sits sw_dp_30 above the bottom
     * edge and the tile row sw_dp_36 above the button, so the seats depend on submit being laid
     * out first.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        tips.layout(parentCenterX(), resources.getDimension(R.dimen.sw_dp_20).toInt())
        // The arrow is inset sw_dp_24 from the right edge and vertically centered on the hint's
        // center line.
        purchaseBack.layout(
                measuredWidth - resources.getDimension(R.dimen.sw_dp_24).toInt(),
                centerY(tips) - purchaseBack.measuredHeight / 2
        )
        submit.layout(
                parentCenterX(submit),
                measuredHeight - submit.measuredHeight -  resources.getDimension(R.dimen.sw_dp_30).toInt()
        )
        seatSecond.layout(
            parentCenterX(seatSecond),
            submit.top - seatSecond.measuredHeight - resources.getDimension(R.dimen.sw_dp_36).toInt()
        )
        // Centers a side tile in the gap beside the middle one. If seatSecond spans 125 to 235 in
        // a 360-wide panel with 110-wide tiles, LTR gives 125 / 2 - 55 = 7 for seatFirst and 235 +
        // 125 / 2 - 55 = 242 for seatThird; RTL swaps the two.
        seatFirst.layout(
            if (isRtl()) seatSecond.right + (measuredWidth - seatSecond.right) / 2 - seatFirst.measuredWidth / 2 else seatSecond.left / 2 - seatFirst.measuredWidth / 2,
            seatSecond.top
        )
        seatThird.layout(
            if (isRtl()) seatSecond.left / 2 - seatThird.measuredWidth / 2 else seatSecond.right + (measuredWidth - seatSecond.right) / 2 - seatThird.measuredWidth / 2,
            seatSecond.top
        )
    }

    /**
     * Super sets the panel size first; tips is then measured with that size only as an upper
     * bound, because its size comes from its text, while the other children have fixed layout
     * params and go through autoMeasure.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        tips.measure(
                toAtMostMeasureSpec(MeasureSpec.getSize(widthMeasureSpec)),
                toAtMostMeasureSpec(MeasureSpec.getSize(heightMeasureSpec))
        )

        purchaseBack.autoMeasure()
        seatFirst.autoMeasure()
        seatSecond.autoMeasure()
        seatThird.autoMeasure()
        submit.autoMeasure()
    }

    /**
     * Stores the view model only; call refresh afterwards to show its SKUs.
     */
    fun setData(viewmodel: RoomModeDialogViewModel) {
        viewModel = viewmodel
    }
}
