/*
 * Drives a lucky bag view's per-second countdown: each message takes one second off, shows the
 * formatted time, then schedules the next tick or, on reaching 0, applies luckyBagInfo2 with
 * false.
 */
package com.pelridor.selnerex.ui.widget.floatview

import android.os.Handler
import android.os.Looper
import android.os.Message
import com.pelridor.xchat_framework.util.util.DateTimeUtils

class LuckyBagCountdownHandler(private val bagView: LuckyBagFloatView, looper: Looper) : Handler(looper) {

    override fun handleMessage(msg: Message) {
        if (bagView.remainSecond > 0) {
            bagView.remainSecond--
            bagView.countDownTextView.text = DateTimeUtils.formatDuration(bagView.remainSecond)
            if (bagView.remainSecond > 0) {
                bagView.scheduleTick()
            } else {
                bagView.applyLuckyBagInfo(false, bagView.luckyBagInfo2)
            }
        } else {
            // A count already at 0 or below is clamped to 0 and no further tick is scheduled.
            bagView.remainSecond = 0
            bagView.countDownTextView.text = DateTimeUtils.formatDuration(bagView.remainSecond)
        }
    }
}
