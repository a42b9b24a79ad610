/*
 * Grid layout manager for the seat list whose span count comes from the seat type given at
 * construction. After every layout pass it calls onLayoutChildrenCompleted on the optional
 * delegate, so code that measures or positions seat views can wait for that callback. setSeatType
 * only records the new type.
 */
package com.pelridor.selnerex.ui.widget.microphoneseatsview

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelridor.selnerex.utils.propertyDelegate as nullableProperty

class MicrophoneSeatsGridLayoutManager(
    context: Context,
    microphoneSeatsType: MicrophoneSeatsType,
) : GridLayoutManager(context, microphoneSeatsType.spanCount) {

    private var seatType: MicrophoneSeatsType = microphoneSeatsType

//----region MicrophoneSeatsViewDelegate setter And getter----
    var delegate: MicrophoneSeatsViewDelegate? by nullableProperty()
//----endregion----

    fun setSeatType(microphoneSeatsType: MicrophoneSeatsType) {
        this.seatType = microphoneSeatsType
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        super.onLayoutChildren(recycler, state)
        // notify the delegate once the children have been laid out
        delegate?.onLayoutChildrenCompleted()
    }
}
