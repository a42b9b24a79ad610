/*
 * Sets item offsets for seat grids. In the seven-seat arrangement some seats get a negative top
 * offset so they overlap the row above. Every other arrangement gets zero offsets.
 */
package com.selnerex.uikit.view.microview

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.selnerex.uikit.utils.Dimens

class MicrophoneSeatsItemDecoration : RecyclerView.ItemDecoration() {

    companion object

    private var seatsType: MicrophoneSeatsType? = null

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)

        val position = parent.getChildAdapterPosition(view)
        // Items that are being removed or are not yet bound have no adapter position, so they keep
        // the offsets set by super.
        if (position == RecyclerView.NO_POSITION) return

        when (seatsType) {
            MicrophoneSeatsType.SeatsOf7 -> {
                if (position == 2 || position == 3) {
                    // A negative top offset pulls the seat up by 60dp into the space of the row
                    // above.
                    outRect.set(0, -Dimens.dpToPx(60), 0, 0)
                    return
                }
                if (position == 4 || position == 5) {
                    outRect.set(0, 0, 0, 0)
                    return
                }
                if (position == 6) {
                    // Position 6, the last of seven seats, is pulled up 70dp.
                    outRect.set(0, -Dimens.dpToPx(70), 0, 0)
                } else {
                    outRect.set(0, 0, 0, 0)
                }
            }

            else -> {
                outRect.set(0, 0, 0, 0)
            }
        }
    }
}
