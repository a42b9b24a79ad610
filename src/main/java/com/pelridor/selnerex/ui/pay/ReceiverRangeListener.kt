package com.pelridor.selnerex.ui.pay

/**
 * Receives the receiver range picked in the gift sheet: 0 the mic members, 1 the whole room.
 */
interface ReceiverRangeListener {
    fun onReceiverRangeSelected(range: Int)
}
