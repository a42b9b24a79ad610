/*
 * Shows the artwork of a locked seat with the same flow as the idle seat view: hide and clear when
 * not open, otherwise set a 46:60 or 1:1 aspect ratio and choose a lock drawable from the current
 * room's mode, style, VIP seat settings and mic count. getLockStyleImageRes resolves style art
 * first and falls back to crown, palace or plain lock art.
 */
package com.pelridor.selnerex.ui.widget.microview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.widget.microphoneseatsview.MicrophoneSeatsType
import com.pelridor.xchat_core.manager.AvRoomDataManager

class MicrophoneSeatLockView(context: Context, attrs: AttributeSet?) :
    AppCompatImageView(context, attrs) {

    init {
        scaleType = ScaleType.FIT_XY
    }

    /**
     * 按房间风格取封锁麦位图片，无特定风格时皇冠、宫殿模式各有默认图
     */
    private fun getLockStyleImageRes(
        roomModeStyle: Int,
        isCrownMode: Boolean = false,
        isPalaceMode: Boolean = false
    ): Int {
        // Styles 2, 3 and 4 share one lock image across crown, palace and plain rooms; the mode
        // flags only matter for other styles, e.g. style 5 with isPalaceMode gives the palace
        // lock.
        return when (roomModeStyle) {
            2 -> R.drawable.icon_room_lock_micro_style_mystery
            3 -> R.drawable.icon_room_lock_micro_style_luxury_car
            4 -> R.drawable.icon_room_lock_micro_style_oil_tycoon
            else -> if (isCrownMode) {
                R.drawable.icon_room_lock_micro_crown
            } else if (isPalaceMode) {
                R.drawable.icon_room_lock_micro_palace
            } else {
                R.drawable.icon_room_lock_micro
            }
        }
    }

    /**
     * 更新麦位封锁所需显示的图片
     * @param isOpen 是否开启麦位
     * @param position 位置
     */
    fun updateSeatLockImage(isOpen: Boolean = true, position: Int = 0) {
        if (isOpen) {
            visibility = View.VISIBLE
            val avRoomDataManager = AvRoomDataManager.get()
            val roomInfo = avRoomDataManager?.currentRoomInfo
            val layoutParams: ConstraintLayout.LayoutParams =
                getLayoutParams() as ConstraintLayout.LayoutParams
            // A null room or any seat other than the open VIP seat in a classic, crown or palace
            // room gets 1:1.
            if (roomInfo != null && (roomInfo.isClassicMode
                    || roomInfo.isCrownMode || roomInfo.isPalaceMode)
                && roomInfo.isVipSeatOpen && roomInfo.vipSeatPosition == position
            ) {
                layoutParams.dimensionRatio = "46:60"
            } else {
                layoutParams.dimensionRatio = "1:1"
            }
            // 封锁麦位在不同房间类型下显示的图片不同
            val imageRes = when (roomInfo?.roomMode) {
                3 -> R.drawable.icon_room_lock_micro_party
                // Unlike the idle view, birthday rooms use one lock image for every position.
                2 -> R.drawable.icon_room_lock_micro_birthday
                5 -> {
                    when (roomInfo.roomModeStyle) {
                        2 -> R.drawable.icon_room_lock_micro_singing_lyric
                        3 -> R.drawable.icon_room_lock_micro_singing_rock
                        else -> R.drawable.icon_room_lock_micro_singing
                    }
                }
                6 -> {
                    // Only the open VIP position gets the VIP lock; other seats use the crown
                    // style lock art.
                    if (roomInfo.isVipSeatOpen && roomInfo.vipSeatPosition == position) R.drawable.icon_room_up_vip_lock
                    else getLockStyleImageRes(roomInfo.roomModeStyle, isCrownMode = true)
                }
                8 -> {
                    if (roomInfo.isVipSeatOpen && roomInfo.vipSeatPosition == position) R.drawable.icon_room_up_vip_lock
                    else getLockStyleImageRes(roomInfo.roomModeStyle, isPalaceMode = true)
                    }
                7 -> R.drawable.icon_room_lock_micro_truth_or_dare
                1 -> {
                    if (roomInfo.isVipSeatOpen && roomInfo.vipSeatPosition == position) R.drawable.icon_room_up_vip_lock
                    else getLockStyleImageRes(roomInfo.roomModeStyle)
                }
                else -> when (AvRoomDataManager.get()?.currentRoomInfo?.micNum ?: 0) {

                    // A missing room count becomes 0, which matches neither 6 nor 7 and yields the
                    // generic lock image.
                    MicrophoneSeatsType.SeatsOf6.seatCount -> R.drawable.icon_room_lock_micro_seats6

                    MicrophoneSeatsType.SeatsOf7.seatCount -> R.drawable.icon_room_lock_micro_seats7

                    else -> R.drawable.icon_room_lock_micro
                }
            }
            setImageResource(imageRes)
        } else {
            // GONE removes the view from layout, and clearing the drawable drops its image until
            // the next open update.
            visibility= View.GONE
            setImageDrawable(null)
        }
    }
}
