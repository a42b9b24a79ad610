/*
 * Seat 0 takes four spans and every other seat takes one, so in a four-span grid the first seat
 * fills its own row.
 */
package com.selnerex.uikit.view.microview

import androidx.recyclerview.widget.GridLayoutManager

class SpanSizeLookupSeats9OrSeats13 : GridLayoutManager.SpanSizeLookup() {

    override fun getSpanSize(position: Int): Int {
        return when (position) {
            0 -> 4
            else -> 1
        }
    }
}
