/*
 * Seat 0 takes six spans, seats 1 and 2 take three each, and the rest take two. In a six-span grid
 * that gives one full row, then two halves, then thirds.
 */
package com.selnerex.uikit.view.microview

import androidx.recyclerview.widget.GridLayoutManager

class SpanSizeLookupSeatsOf6 : GridLayoutManager.SpanSizeLookup() {

    override fun getSpanSize(position: Int): Int {
        return when (position) {
            0 -> 6
            1 -> 3
            2 -> 3
            else -> 2
        }
    }
}
