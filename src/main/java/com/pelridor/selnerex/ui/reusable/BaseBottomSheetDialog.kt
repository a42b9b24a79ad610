/*
 * Abstract bottom sheet dialog that, on every start, sets the sheet's peek height and the window
 * height from peekHeightDimensResId, fills the width, anchors to the bottom and dims behind by
 * dimAmount, then sizes the subclass's contentView to peekHeight. Subclasses add their Rx
 * subscriptions to disposables, which onStop clears.
 */
package com.pelridor.selnerex.ui.reusable

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.DimenRes
import androidx.annotation.StyleRes
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.pelridor.selnerex.R
import io.reactivex.disposables.CompositeDisposable

abstract class BaseBottomSheetDialog(
    context: Context,
    @StyleRes styleResId: Int = R.style.ReceiverGiftsListBottomSheetDialog,
    @DimenRes val peekHeightDimensResId: Int = R.dimen.dialog_sheet_bottom_gifts_popular_peek_height
) : BottomSheetDialog(context, styleResId) {

    abstract val contentView: View

    open val dimAmount: Float
        get() = 0.3f

    /**
     * onStart uses this only for contentView; the sheet and window heights read
     * peekHeightDimensResId directly, so overriding this alone makes them differ.
     */
    open val peekHeight: Int
        get() {
            val r = getContext().resources
            return r.getDimension(peekHeightDimensResId).toInt()
        }

    val disposables = CompositeDisposable()

    override fun onStart() {
        super.onStart()
        // With no window, the peek and layout steps are skipped, but contentView is still resized
        // below.
        window?.let { w ->
            val bottomSheet = findViewById<FrameLayout>(R.id.design_bottom_sheet)
            val height = context.resources.getDimension(peekHeightDimensResId).toInt()
            bottomSheet?.let {
                // If the design_bottom_sheet view is not found, the peek height stays unchanged.
                val bh = BottomSheetBehavior.from(it)
                bh.peekHeight = height
            }

            // set window layout
            w.attributes.apply {
                this.width = ViewGroup.LayoutParams.MATCH_PARENT
                // getDimension gives float pixels and toInt truncates them, so 240.75 becomes 240.
                this.height = context.resources.getDimension(peekHeightDimensResId).toInt()
                this.dimAmount = this@BaseBottomSheetDialog.dimAmount
                this.gravity = Gravity.BOTTOM
            }
            w.setDimAmount(dimAmount)
            // Reassigning the edited attributes makes the window apply them.
            w.attributes = w.attributes

            setCanceledOnTouchOutside(true)
        }
        // contentView must already have layout params by the time onStart runs.
        contentView.layoutParams.height = peekHeight
    }

    override fun onStop() {
        super.onStop()
        // Clearing disposes current subscriptions but keeps the composite usable for a later show.
        disposables.clear()
    }
}
