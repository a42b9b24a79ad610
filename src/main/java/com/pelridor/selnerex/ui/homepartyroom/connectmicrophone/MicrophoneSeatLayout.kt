/*
 * Lays out three hidden video-seat views stacked up one side of the screen, assigns them to user
 * ids in a fixed order, and forwards each seat's click and hang-up events to two listener
 * properties. The margins set at construction are the single source of position: onLayout places
 * visible seats from them, and the centre helpers read them too. When the room data manager
 * reports video seat mode 1, each layout pass records seat centre points plus a fixed point under
 * key -1 and hands a copy to the manager's mic point map.
 */
package com.pelridor.selnerex.ui.homepartyroom.connectmicrophone

import android.content.Context
import android.graphics.Point
import android.util.SparseArray
import android.view.View
import androidx.core.view.isVisible
import com.netease.nim.uikit.common.util.sys.ScreenUtil
import com.pelridor.selnerex.ui.widget.AnchorLayout
import com.pelridor.selnerex.utils.Dimens
import com.pelridor.selnerex.utils.dpToPx
import com.pelridor.xchat_core.manager.AvRoomDataManager
import com.pelridor.xchat_framework.util.util.LanguageUtils as RtlUtils
class MicrophoneSeatLayout(context: Context) : AnchorLayout(context) {

    /**
     * Size scales from a 375-wide reference, with integer division truncating: on a 1080 px wide
     * screen, width is 1080*95/375 = 273 and height is 1080*122/375 = 351.
     */
    private val seatWidth: Int = Dimens.screenWidth * 95 / 375
    private val seatHeight: Int = Dimens.screenWidth * 122 / 375
    private val seatFirst: MicrophoneSeatView
    private val seatSecond: MicrophoneSeatView
    private val seatThird: MicrophoneSeatView

    init {
        seatFirst = MicrophoneSeatView(context).apply {
            position = 1
            // The first seat's top sits at 60% of screen height, and the other two stack upward
            // with a 16 dp gap; on a 2000 px tall screen with seatHeight 351 and dpToPx(16) = 48,
            // the tops are 1200, 801 and 402.
            initialTopMargin = (Dimens.screenHeight * 0.6).toInt()
            // When isRtl() is false the seat sits flush against the right edge, otherwise at the
            // left edge.
            initialLeftMargin = if (isRtl()) 0 else Dimens.screenWidth - seatWidth
            layoutParams = AnchorLayoutParams(seatWidth, seatHeight).also {
                it.topMargin = initialTopMargin
                it.leftMargin = initialLeftMargin
            }
            // Seats start hidden, and onLayout skips hidden seats.
            isVisible = false
        }
        seatSecond = MicrophoneSeatView(context).apply {
            position = 2
            initialTopMargin = (Dimens.screenHeight * 0.6 - seatHeight - dpToPx(16)).toInt()
            initialLeftMargin = if (isRtl()) 0 else Dimens.screenWidth - seatWidth

            layoutParams = AnchorLayoutParams(seatWidth, seatHeight).also {
                it.topMargin = initialTopMargin
                it.leftMargin = initialLeftMargin
            }
            isVisible = false
        }
        seatThird = MicrophoneSeatView(context).apply {
            position = 3
            initialTopMargin = (Dimens.screenHeight * 0.6 - (seatHeight + dpToPx(16)) * 2).toInt()
            initialLeftMargin = if (!isRtl()) Dimens.screenWidth - seatWidth else 0
            layoutParams = AnchorLayoutParams(seatWidth, seatHeight).also {
                it.topMargin = initialTopMargin
                it.leftMargin = initialLeftMargin
            }
            isVisible = false
        }
        addView(seatFirst)
        addView(seatSecond)
        addView(seatThird)
    }

    /**
     * Fills the first seat with a null uid, checking first, second and third in order, and returns
     * null when all three are taken; it neither checks for a uid already seated nor changes
     * visibility.
     */
    fun occupySeat(uid: Int): MicrophoneSeatView? {
        return when {
            seatFirst.uid == null -> {
                seatFirst.uid = uid
                seatFirst
            }
            seatSecond.uid == null -> {
                seatSecond.uid = uid
                seatSecond
            }
            seatThird.uid == null -> {
                seatThird.uid = uid
                seatThird
            }
            else -> null
        }
    }

    /**
     * A seat with a null uid never matches, since the argument is a non-null Int.
     */
    fun findSeatByUid(uid: Int): MicrophoneSeatView? {
        return when {
            seatFirst.uid == uid -> seatFirst
            seatSecond.uid == uid -> seatSecond
            seatThird.uid == uid -> seatThird
            else -> null
        }
    }

    fun forEachSeat(block: (MicrophoneSeatView) -> Unit) {
        block(seatFirst)
        block(seatSecond)
        block(seatThird)
    }

    /**
     * Read only when an event fires, so the owner can assign or replace these at any time after
     * construction.
     */
    var onSeatViewClick: ((MicrophoneSeatView) -> Unit)? = null
    var onSeatViewHangUp: ((uid: Int?) -> Unit)? = null

    init {
        seatFirst.onClick = {
            onSeatViewClick?.invoke(seatFirst)
        }
        seatSecond.onClick = {
            onSeatViewClick?.invoke(seatSecond)
        }
        seatThird.onClick = {
            onSeatViewClick?.invoke(seatThird)
        }

        // Passes the seat's uid as it is when hang-up fires, which is null for a seat never
        // occupied.
        seatFirst.onHangUp = {
            onSeatViewHangUp?.invoke(seatFirst.uid)
        }
        seatSecond.onHangUp = {
            onSeatViewHangUp?.invoke(seatSecond.uid)
        }
        seatThird.onHangUp = {
            onSeatViewHangUp?.invoke(seatThird.uid)
        }

    }

    /**
     * Refilled only in video seat mode 1; each pass builds new Point objects and the manager
     * receives a clone, so clearing here leaves its copy intact.
     */
    val points: SparseArray<Point> = SparseArray()

    /**
     * Children are positioned from their own margins, not from the left/top arguments; a missing
     * MarginLayoutParams falls back to 0.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {

        if (seatFirst.isVisible) {
            seatFirst.layout((seatFirst.layoutParams as? MarginLayoutParams)?.leftMargin
                    ?: 0, (seatFirst.layoutParams as? MarginLayoutParams)?.topMargin
                    ?: 0)
        }
        if (seatSecond.isVisible) {
            seatSecond.layout((seatSecond.layoutParams as? MarginLayoutParams)?.leftMargin
                    ?: 0, (seatSecond.layoutParams as? MarginLayoutParams)?.topMargin
                    ?: 0)
        }
        if (seatThird.isVisible) {
            seatThird.layout((seatThird.layoutParams as? MarginLayoutParams)?.leftMargin
                    ?: 0, (seatThird.layoutParams as? MarginLayoutParams)?.topMargin
                    ?: 0)
        }

        // Centres are recorded even for hidden seats, because they come from layout params rather
        // than laid-out bounds.
        if (AvRoomDataManager.get().isVideoSeatMode1) {
            // Centre points keyed by seat position; -1 is a fixed point near the top of the screen
            points.clear()
            // Places the fixed point 40 dp in from the left edge, or 40 dp in from the right edge
            // when RtlUtils reports RTL.
            val x = if (RtlUtils.isRtl())
                ScreenUtil.getScreenWidth(context) - dpToPx(40) else dpToPx(40)
            points.put(
                    -1,
                    Point(x, ScreenUtil.statusbarheight + dpToPx(84))
            )
            points.put(
                    seatFirst.position,
                    Point(centerX(seatFirst), centerY(seatFirst))
            )
            points.put(
                    seatSecond.position,
                    Point(centerX(seatSecond), centerY(seatSecond))
            )
            points.put(
                    seatThird.position,
                    Point(centerX(seatThird), centerY(seatThird))
            )
            AvRoomDataManager.get().mMicPointMap = points.clone()
        }

    }


    /**
     * Each seat is auto-measured after the base measure, whether or not it is visible.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        autoMeasure(seatFirst)
        autoMeasure(seatSecond)
        autoMeasure(seatThird)
    }

    /** Centre of a seat from its layout params, so it holds before the first layout pass. */
    private fun centerX(view: View): Int = (view.layoutParams as MarginLayoutParams).let { it.leftMargin + it.width / 2 }

    /**
     * For example, a topMargin of 1200 and a height of 351 gives 1200 + 175 = 1375.
     */
    private fun centerY(view: View): Int = (view.layoutParams as MarginLayoutParams).let { it.topMargin + it.height / 2 }
}
