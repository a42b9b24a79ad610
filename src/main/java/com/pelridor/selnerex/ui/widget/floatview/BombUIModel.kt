/*
 * Holds the display state of the bomb float view, built from either a live egg update or the
 * stored room info with the same field mapping. The update path also writes the new grades, time
 * and water back into the current room info, so a later build from that unchanged room info yields
 * an equal model. Equality and hashing cover only the seven constructor fields.
 */
package com.pelridor.selnerex.ui.widget.floatview

import com.pelridor.xchat_core.im.custom.bean.RoomEggUpdate
import com.pelridor.xchat_core.manager.AvRoomDataManager
import com.pelridor.xchat_core.room.bean.RoomInfo
import rankinglayout.AppConfig

data class BombUIModel(
        var isPlayBombSvga: Boolean = false,
        var bombSvgaLevel: Int = -1,
        var isShowCountDown: Boolean = false,
        var countDownInSec: Long = 0,
        var progress: Float = 0f,
        var level: Int = 0,
        var isShowBomb: Boolean = false
) {

    /**
     * Kept out of equals and hashCode, so two models that differ only in visibility compare equal
     * and hash alike.
     */
    var isVisible = true

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BombUIModel) return false

        if (isPlayBombSvga != other.isPlayBombSvga) return false
        if (bombSvgaLevel != other.bombSvgaLevel) return false
        if (isShowCountDown != other.isShowCountDown) return false
        if (countDownInSec != other.countDownInSec) return false
        // compareTo rather than != makes NaN equal to itself and tells 0.0f from -0.0f, matching
        // progress.hashCode below.
        if (progress.compareTo(other.progress) != 0) return false
        if (level != other.level) return false
        if (isShowBomb != other.isShowBomb) return false

        return true
    }

    override fun hashCode(): Int {
        var result = isPlayBombSvga.hashCode()
        result = 31 * result + bombSvgaLevel.hashCode()
        result = 31 * result + isShowCountDown.hashCode()
        result = 31 * result + countDownInSec.hashCode()
        result = 31 * result + progress.hashCode()
        result = 31 * result + level.hashCode()
        result = 31 * result + isShowBomb.hashCode()
        return result
    }

    companion object {

        fun fromRoomEggUpdate(roomEggUpdate: RoomEggUpdate): BombUIModel {

            val currentRoomInfo = AvRoomDataManager.get().currentRoomInfo
            // Skipped when no room is current; the model is still built from the update alone.
            currentRoomInfo?.let {

                it.blastGrade = roomEggUpdate.blastGrade
                it.rocketGrade = roomEggUpdate.rocketGrade
                it.rocketTime = roomEggUpdate.rocketTime
                it.rocketWater = roomEggUpdate.rocketWater
            }

            // Countdown shows for any blast grade above 0; the bomb shows only when water reaches
            // the threshold and the rocket grade is at most 11, so grade 12 hides it whatever the
            // water.
            return BombUIModel(
                    isPlayBombSvga = false,
                    bombSvgaLevel = roomEggUpdate.blastGrade.toInt(),
                    isShowCountDown = roomEggUpdate.blastGrade.toInt() > 0,
                    countDownInSec = roomEggUpdate.rocketTime.toLong(),
                    progress = BombFloatView.getLevelProgress(roomEggUpdate.rocketGrade.toInt(), roomEggUpdate.rocketWater),
                    level = roomEggUpdate.rocketGrade.toInt(),
                    isShowBomb = roomEggUpdate.rocketWater >= AppConfig.rocketWaterThreshold && roomEggUpdate.rocketGrade.toInt() <= 11
            )
        }

        fun fromRoomInfo(roomInfo: RoomInfo): BombUIModel {
            return BombUIModel(
                    isPlayBombSvga = false,
                    bombSvgaLevel = roomInfo.blastGrade.toInt(),
                    isShowCountDown = roomInfo.blastGrade.toInt() > 0,
                    countDownInSec = roomInfo.rocketTime.toLong(),
                    progress = BombFloatView.getLevelProgress(roomInfo.rocketGrade.toInt(), roomInfo.rocketWater),
                    level = roomInfo.rocketGrade.toInt(),
                    isShowBomb = roomInfo.rocketWater >= AppConfig.rocketWaterThreshold && roomInfo.rocketGrade.toInt() <= 11
            )
        }
    }

    /**
     * Caps the animation level at 11, e.g. 14 gives 11 while 5 or -1 pass through unchanged.
     */
    val limitedBombSvgaLevel: Int
        get() {
            //MAX BOMB ANIMATION LEVEL SUPPORTED
            return if (bombSvgaLevel >= 11) {
                11
            } else bombSvgaLevel
        }
}
