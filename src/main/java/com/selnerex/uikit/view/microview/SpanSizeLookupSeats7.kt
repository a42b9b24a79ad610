/*
 * Span sizes for seven seats: seats 0, 1 and 6 take two spans each, and all other seats take one.
 */
package com.selnerex.uikit.view.microview

import androidx.recyclerview.widget.GridLayoutManager

class SpanSizeLookupSeats7 : GridLayoutManager.SpanSizeLookup() {

    override fun getSpanSize(position: Int): Int {
        return when (position) {
            0, 1, 6 -> 2
            else -> 1
        }
    }

}
