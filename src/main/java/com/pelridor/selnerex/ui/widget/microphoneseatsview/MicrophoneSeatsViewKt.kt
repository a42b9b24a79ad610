/*
 * Shared span-size lookups for the seat grid, exposed through top-level getters so every caller
 * receives the same instance.
 */
@file:JvmName("MicrophoneSeatsViewKt")

package com.pelridor.selnerex.ui.widget.microphoneseatsview

import androidx.recyclerview.widget.GridLayoutManager

// region private constant
private val seatSpanLookup: GridLayoutManager.SpanSizeLookup =
    object : GridLayoutManager.SpanSizeLookup() {
        // With a span count of 6, position 0 fills a whole row, positions 1 and 2 share the next
        // row, and each later position takes a third of a row.
        override fun getSpanSize(position: Int): Int {
            return when (position) {
                0 -> 6
                1, 2 -> 3
                else -> 2
            }
        }
    }

private val pairSpanLookup: GridLayoutManager.SpanSizeLookup =
    object : GridLayoutManager.SpanSizeLookup() {
        // Positions 0, 1 and 6 are twice as wide as every other position.
        override fun getSpanSize(position: Int): Int =
            if (position == 0 || position == 1 || position == 6) 2 else 1
    }

private val firstRowSpanLookup: GridLayoutManager.SpanSizeLookup =
    object : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int = if (position == 0) 4 else 1
    }
// endregion

// region getter
fun getPairSpanLookup(): GridLayoutManager.SpanSizeLookup {
    return pairSpanLookup
}

fun getFirstRowSpanLookup(): GridLayoutManager.SpanSizeLookup {
    return firstRowSpanLookup
}

fun getSeatSpanLookup(): GridLayoutManager.SpanSizeLookup {
    return seatSpanLookup
}
// endregion
