/*
 * Lists the seat layouts a room can use; each constant pairs a seat count with a span count and a
 * label string resource, e.g. SeatsOf7 holds 7 seats with span count 2.
 */
package com.pelridor.selnerex.ui.widget.microphoneseatsview

import androidx.annotation.StringRes
import com.pelridor.selnerex.R

/**
 * 房间内麦位类型
 * @param seatCount 麦位数
 * @param spanCount spanCount
 */
enum class MicrophoneSeatsType(val seatCount: Int, val spanCount: Int,@StringRes val stringResID: Int) {
    /**
     * 6人麦位
     */
    SeatsOf6(6, 6,R.string.s_1740_6_seats),

    /**
     * 7人麦位
     */
    SeatsOf7(7, 2, R.string.s_1740_7_seats),

    /**
     * 9人麦位
     */
    SeatsOf9(9, 4,R.string.s_1740_9_seats),

    /**
     * 13人麦位
     */
    SeatsOf13(13, 4,R.string.s_1740_13_seats);

    companion object
}
