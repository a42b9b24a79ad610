/*
 * Hosts three microphone seat views stacked upward along the screen's end edge, all hidden until
 * made visible elsewhere. Seats are given to uids in fixed order through occupyEmptySeat and found
 * again with findSeatByUid or forEachSeat. Clicks and hang-ups from any seat go to the two
 * listener properties. In video seat mode 1, each layout pass also stores a fixed reference point
 * and the seat centers in AvRoomDataManager.
 */
package com.pelridor.selnerex.ui.homepartyroom.connectmicrophone

import android.content.Context
import android.graphics.Point
import android.util.SparseArray
import android.view.View

import com.netease.nim.uikit.common.util.sys.ScreenUtil
import com.pelridor.selnerex.ui.widget.ScalableViewGroup
import com.pelridor.selnerex.utils.ScreenDimens
import com.pelridor.selnerex.utils.dpToPx
import com.pelridor.xchat_core.manager.AvRoomDataManager
import com.pelridor.xchat_framework.util.util.LanguageUtils

class MicrophoneSeatContainer(context: Context) : ScalableViewGroup(context) {
    /**
     * Sizes scale a 95 × 122 design made for a 375-wide screen: at 1080 px wide, seats are 1080 ×
     * 95 / 375 = 273 px by 351 px, using integer division.
     */
    private val seatWidth = (ScreenDimens.screenWidth * 95) / 375
    private val seatHeight = (ScreenDimens.screenWidth * 122) / 375
    private var seatClickListener: ((MicrophoneSeatView) -> Unit)? = null
    private var hangUpListener: ((Int?) -> Unit)? = null
    var onSeatViewClick: ((MicrophoneSeatView) -> Unit)?
        get() = seatClickListener
        set(value) {
            seatClickListener = value
        }
    var onSeatViewHangUp: ((Int?) -> Unit)?
        get() = hangUpListener
        set(value) {
            hangUpListener = value
        }

    private val firstSeat = MicrophoneSeatView(context).apply {
        position = 1
        // The lowest seat's top is at 60% of screen height, e.g. 1404 px on a 2340 px screen; each
        // higher seat moves up by one seat height plus 16 dp.
        initialTopMargin = (ScreenDimens.screenHeight * 0.6).toInt()
        // Outside RTL the left edge is screenWidth − seatWidth, e.g. 1080 − 273 = 807, so the seat
        // touches the right edge; in RTL it sits at 0.
        initialLeftMargin = if (this@MicrophoneSeatContainer.isRtl) 0 else ScreenDimens.screenWidth - seatWidth
        layoutParams = ScalableLayoutParams(seatWidth, seatHeight).also {
            it.topMargin = initialTopMargin
            it.leftMargin = initialLeftMargin
        }
        visibility = View.GONE
    }
    private val secondSeat = MicrophoneSeatView(context).apply {
        position = 2
        initialTopMargin = (ScreenDimens.screenHeight * 0.6 - seatHeight - 16.dp).toInt()
        initialLeftMargin = if (this@MicrophoneSeatContainer.isRtl) 0 else ScreenDimens.screenWidth - seatWidth
        layoutParams = ScalableLayoutParams(seatWidth, seatHeight).also {
            it.topMargin = initialTopMargin
            it.leftMargin = initialLeftMargin
        }
        visibility = View.GONE
    }
    private val thirdSeat = MicrophoneSeatView(context).apply {
        position = 3
        initialTopMargin = (ScreenDimens.screenHeight * 0.6 - (seatHeight + 16.dp) * 2).toInt()
        initialLeftMargin = if (this@MicrophoneSeatContainer.isRtl) 0 else ScreenDimens.screenWidth - seatWidth
        layoutParams = ScalableLayoutParams(seatWidth, seatHeight).also {
            it.topMargin = initialTopMargin
            it.leftMargin = initialLeftMargin
        }
        visibility = View.GONE
    }

    val points = SparseArray<Point>()

    init {
        addView(firstSeat)
        addView(secondSeat)
        addView(thirdSeat)
        // The lambdas read the private listener fields only when they fire, so setting
        // onSeatViewClick or onSeatViewHangUp after construction still takes effect.
        firstSeat.onClick = { seatClickListener?.invoke(firstSeat) }
        secondSeat.onClick = { seatClickListener?.invoke(secondSeat) }
        thirdSeat.onClick = { seatClickListener?.invoke(thirdSeat) }
        // The seat's uid is read at hang-up time and can be null for a free seat.
        firstSeat.onHangUp = { hangUpListener?.invoke(firstSeat.uid) }
        secondSeat.onHangUp = { hangUpListener?.invoke(secondSeat.uid) }
        thirdSeat.onHangUp = { hangUpListener?.invoke(thirdSeat.uid) }
    }
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Only visible seats are laid out, each at the margins in its layout params; GONE seats
        // are not laid out again in this pass.
        if (firstSeat.visibility == View.VISIBLE) {
            layout(firstSeat, (firstSeat.layoutParams as? MarginLayoutParams)?.leftMargin
                    ?: 0, (firstSeat.layoutParams as? MarginLayoutParams)?.topMargin ?: 0)
        }
        if (secondSeat.visibility == View.VISIBLE) {
            layout(secondSeat, (secondSeat.layoutParams as? MarginLayoutParams)?.leftMargin
                    ?: 0, (secondSeat.layoutParams as? MarginLayoutParams)?.topMargin ?: 0)
        }
        if (thirdSeat.visibility == View.VISIBLE) {
            layout(thirdSeat, (thirdSeat.layoutParams as? MarginLayoutParams)?.leftMargin ?: 0, (thirdSeat.layoutParams as? MarginLayoutParams)?.topMargin
                    ?: 0)
        }
        if (AvRoomDataManager.get().isVideoSeatMode1) {
            // The map is rebuilt on every layout so it follows the current seat positions; all
            // three seat centers are stored, whether the seats are visible or not.
            points.clear()
            val x = if (LanguageUtils.isRtlLanguage()) {
                ScreenUtil.getScreenWidth(context) - dpToPx(40)
            } else {
                dpToPx(40)
            }
            // Key -1 holds the fixed anchor point near the top of the screen
            points.put(-1, Point(x, ScreenUtil.statusbarheight + dpToPx(84)))
            points.put(firstSeat.position, Point(centerX(firstSeat), centerY(firstSeat)))
            points.put(secondSeat.position, Point(centerX(secondSeat), centerY(secondSeat)))
            points.put(thirdSeat.position, Point(centerX(thirdSeat), centerY(thirdSeat)))
            // A clone is stored, so the next layout's clear and refill of points does not change
            // the map already handed over.
            AvRoomDataManager.get().mMicPointMap = points.clone()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        autoMeasure(firstSeat)
        autoMeasure(secondSeat)
        autoMeasure(thirdSeat)
    }

    fun occupyEmptySeat(uid: Int): MicrophoneSeatView? {
        // Seats are tried in order 1, 2, 3, and the first with no uid is claimed; null means all
        // three are taken. No seat is checked for already holding this uid.
        if (firstSeat.uid == null) {
            firstSeat.uid = uid
            return firstSeat
        }
        if (secondSeat.uid == null) {
            secondSeat.uid = uid
            return secondSeat
        }
        if (thirdSeat.uid == null) {
            thirdSeat.uid = uid
            return thirdSeat
        }
        return null
    }

    fun findSeatByUid(uid: Int): MicrophoneSeatView? {
        // Returns the first seat in order whose uid matches, or null if none does.
        return firstSeat.takeIf { it.uid == uid }
                ?: secondSeat.takeIf { it.uid == uid }
                ?: thirdSeat.takeIf { it.uid == uid }
    }

    fun forEachSeat(block: (MicrophoneSeatView) -> Unit) {
        // Visits all three seats in order 1, 2, 3, hidden ones included.
        block(firstSeat)
        block(secondSeat)
        block(thirdSeat)
    }
}
