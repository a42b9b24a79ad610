/*
 * Holds the room's rocket state that the dialog and its page models read: the level, the already
 * exploded level, progress, and progress-bar values.
 */
package elrora

import com.pelridor.selnerex.ui.widget.floatview.BombFloatView
import com.pelridor.selnerex.ui.widget.floatview.BombUIModel
import com.pelridor.xchat_core.room.bean.RoomInfo
import kotlin.random.Random

data class ElroRaPreloadModel(
    val loggedUid: Long,
    val roomId: Int,
    val everExplosionLevel: Int,
    val roomUid: Long,
    val progress: Float,
    val currentBomblevel: Byte,
    val progressBarMaxValue: Long,
    val progressBarCurrentValue: Long
) {

    companion object {
        /**
         * Builds a model without room data. The current time fills both ids, progress is drawn at
         * random from 0.25, 0.5 and 0.75, and the level is 2 with the bar at 50 of 100.
         */
        fun createDefault(): ElroRaPreloadModel {
            return ElroRaPreloadModel(
                System.currentTimeMillis(),
                0,
                1,
                System.currentTimeMillis(),
                floatArrayOf(0.25f, 0.5f, 0.75f).random(Random.Default),
                2,
                100L,
                50L
            )
        }

        /**
         * The stored level comes from the bomb model, while progress is computed from the room's
         * rocketGrade. Every level below the bomb's level counts as exploded: level 3 gives 2. The
         * bar's maximum is that level's duration, and its current value is rocketWater.
         */
        fun fromRoomInfo(
            loggedUid: Long,
            roomInfo: RoomInfo,
            currentBombUIModel: BombUIModel
        ): ElroRaPreloadModel {
            val currentBombLevel = roomInfo.rocketGrade
            val progress =
                BombFloatView.getLevelProgress(currentBombLevel.toInt(), roomInfo.rocketWater)
            val roomId = roomInfo.id
            val roomUid = roomInfo.uid
            val everExplosionLevel = currentBombUIModel.level - 1
            val bombLevel = currentBombUIModel.level
            val bombLevelTarget = BombFloatView.getLevelDuration(currentBombUIModel.level.toByte())
            val bombCurrent = roomInfo.rocketWater
            return ElroRaPreloadModel(
                loggedUid,
                roomId,
                everExplosionLevel,
                roomUid,
                progress,
                bombLevel.toByte(),
                bombLevelTarget,
                bombCurrent.toLong()
            )
        }

    }

}
