/*
 * Item decoration that shifts some seats upward only in the SeatsOf7 layout, and gives every other
 * item and every other seat type zero offsets. The type arrives through setSeatType; until then it
 * is null and all offsets stay zero.
 */
package com.pelridor.selnerex.ui.widget.microphoneseatsview

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.pelridor.selnerex.R

class MicrophoneSeatsItemDecoration : RecyclerView.ItemDecoration() {

    companion object

    @set:JvmName("storeSeatType")
    private var seatType: MicrophoneSeatsType? = null

    fun setSeatType(microphoneSeatsType: MicrophoneSeatsType) {
        this.seatType = microphoneSeatsType
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)
        // Views that are being removed or are not yet bound have no adapter position, so outRect
        // is left as the superclass set it.
        if (position == RecyclerView.NO_POSITION) {
            return
        }
        if (seatType == MicrophoneSeatsType.SeatsOf7) {
            when (position) {
                2, 3 -> {
                    // Index syntax calls the four-argument Rect.set as left, top, right, bottom; a
                    // negative top equal to the dp_40 dimension pulls items 2 and 3 upward by that
                    // amount.
                    outRect[0, -view.resources.getDimension(R.dimen.dp_40).toInt(), 0] = 0
                }
                4, 5 -> {
                    // 默认
                    outRect[0, 0, 0] = 0
                }
                6 -> {
                    outRect[0, -view.resources.getDimension(R.dimen.dp_50).toInt(), 0] = 0
                }
                else -> {
                    // 默认
                    outRect[0, 0, 0] = 0
                }
            }
        } else {
            // 默认
            outRect[0, 0, 0] = 0
        }
    }
}
