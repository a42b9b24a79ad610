/*
 * Shows the artwork of an empty seat. updateSeatImage either hides the view and drops its
 * drawable, or shows it, sets its ConstraintLayout aspect ratio and picks a drawable from the
 * current room read through AvRoomDataManager: room mode, mode style, VIP seat settings and, for
 * unmatched modes, the mic count. getSeatStyleImageRes supplies the style-specific art for crown,
 * palace and plain rooms. The view's layout params must be ConstraintLayout.LayoutParams, since
 * the cast is unchecked.
 */
package com.pelridor.selnerex.ui.widget.microview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.widget.microphoneseatsview.MicrophoneSeatsType
import com.pelridor.xchat_core.manager.AvRoomDataManager

class MicrophoneSeatIdleView(context: Context, attrs: AttributeSet?) :
    AppCompatImageView(context, attrs) {

    init {
        // FIT_XY stretches the drawable to the bounds, so the ratio set in updateSeatImage decides
        // the image's shape.
        scaleType = ScaleType.FIT_XY
    }

    /**
     * 按房间风格取空闲麦位图片，皇冠、宫殿模式各有一套
     */
    private fun getSeatStyleImageRes(
        roomModeStyle: Int,
        isCrownMode: Boolean = false,
        isPalaceMode: Boolean = false
    ): Int {
        // Crown is tested before palace, so passing both flags yields crown art; styles other than
        // 2, 3 and 4 fall to the mode's default image.
        if (isCrownMode) {
            return when (roomModeStyle) {
                2 -> R.drawable.icon_room_up_micro_style_crown_mystery
                3 -> R.drawable.icon_room_up_micro_style_crown_luxury_car
                4 -> R.drawable.icon_room_up_micro_style_crown_oil_tycoon
                else -> R.drawable.icon_room_up_micro_crown_mode
            }
        }
        if (isPalaceMode) {
            return when (roomModeStyle) {
                2 -> R.drawable.icon_room_up_micro_style_palace_mystery
                3 -> R.drawable.icon_room_up_micro_style_palace_luxury_car
                4 -> R.drawable.icon_room_up_micro_style_palace_oil_tycoon
                else -> R.drawable.icon_room_up_micro_palace_mode
            }
        }
        return when (roomModeStyle) {
            2 -> R.drawable.icon_room_up_micro_style_mystery
            3 -> R.drawable.icon_room_up_micro_style_luxury_car
            4 -> R.drawable.icon_room_up_micro_style_oil_tycoon
            else -> R.drawable.icon_room_up_micro
        }
    }

    /**
     * 更新空闲麦位所需显示的图片
     * @param isOpen 是否开启麦位
     */
    fun updateSeatImage(isOpen: Boolean = true, position: Int = 0) {
        if (isOpen) {
            visibility = VISIBLE
            val avRoomDataManager = AvRoomDataManager.get()
            val roomInfo = avRoomDataManager?.currentRoomInfo
            val layoutParams: ConstraintLayout.LayoutParams = getLayoutParams() as ConstraintLayout.LayoutParams
            // The 46:60 ratio applies only when the room is classic, crown or palace mode, the VIP
            // seat is open and this position is the VIP position; a null room or any other seat
            // gets 1:1.
            if (roomInfo != null && (roomInfo.isClassicMode
                    || roomInfo.isCrownMode 
                    || roomInfo.isPalaceMode) &&
                roomInfo.isVipSeatOpen && roomInfo.vipSeatPosition == position
            ) {
                layoutParams.dimensionRatio = "46:60"
            } else {
                layoutParams.dimensionRatio = "1:1"
            }
            setLayoutParams(layoutParams)
            // 麦上空位在不同房间类型下显示的图片不同
            val resId = when (roomInfo?.roomMode) {
                3 -> R.drawable.icon_room_up_micro_party_mode
                2 -> {
                    //生日趴房间下的第一麦有自己的图标
                    if (position == 0) {
                        R.drawable.icon_room_up_micro_birthday_mode_position_one
                    } else {
                        R.drawable.icon_room_up_micro_birthday_mode
                    }
                }
                // Style 4 has no singing art and gets the plain singing image.
                5 -> {
                    when (roomInfo.roomModeStyle) {
                        2 -> R.drawable.icon_room_up_micro_singing_mode_lyric
                        3 -> R.drawable.icon_room_up_micro_singing_mode_rock
                        else -> R.drawable.icon_room_up_micro_singing_mode
                    }
                }
                6 -> {
                    // The VIP seat check overrides the crown style art for the VIP position only.
                    if (roomInfo.isVipSeatOpen && roomInfo.vipSeatPosition == position) R.drawable.icon_room_up_vip
                    else getSeatStyleImageRes(roomInfo.roomModeStyle, isCrownMode = true)
                }
                8 -> {
                    if (roomInfo.isVipSeatOpen && roomInfo.vipSeatPosition == position) R.drawable.icon_room_up_vip
                    else getSeatStyleImageRes(roomInfo.roomModeStyle, isPalaceMode = true)
                }
                7 -> {
                   R.drawable.icon_room_up_micro_truth_or_dare
                }
                1 -> {
                    if (roomInfo.isVipSeatOpen && roomInfo.vipSeatPosition == position) R.drawable.icon_room_up_vip
                    else getSeatStyleImageRes(roomInfo.roomModeStyle)
                }
                else -> when (AvRoomDataManager.get()?.currentRoomInfo?.micNum) {
                    MicrophoneSeatsType.SeatsOf6.seatCount -> R.drawable.icon_room_up_micro_seats6
                    MicrophoneSeatsType.SeatsOf7.seatCount -> R.drawable.icon_room_up_micro_seats7
                    else -> R.drawable.icon_room_up_micro
                }
            }
            setImageResource(resId)
        } else {
            visibility= GONE
            setImageDrawable(null)
        }
    }
}
