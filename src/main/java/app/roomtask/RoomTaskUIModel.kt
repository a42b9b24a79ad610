/*
 * Carries a room's level, box state and gold progress, plus the viewer's ownership and uid. create
 * builds it from a RoomLevel, RoomInfo and RoomDetailsPreloadModel, replacing missing level values
 * with defaults. The hand-written equals, hashCode and toString cover all eleven constructor
 * properties, the way a data class would.
 */
package app.roomtask

import com.pelridor.selnerex.ui.homepartyroom.dialog.roomdetails.RoomDetailsPreloadModel
import com.pelridor.xchat_core.room.bean.RoomInfo
import com.pelridor.xchat_core.room.bean.RoomLevel

/**
 * boxStatus is the only var. Because equals and hashCode read it, changing it changes both, so an
 * instance used as a hash key should not be mutated.
 */
class RoomTaskUIModel(
    val isRoomOwner: Boolean,
    val currentRoomLevel: Int,
    val nextRoomLevel: Int,
    val roomLevel: RoomLevel,
    val roomUid: Long,
    var boxStatus: Int,
    val boxLevel: Int?,
    val nextLevelDiffGoldValue: Long,
    val uid: Int,
    val currentGoldValue: Long,
    val currentLevelGoldTo: Long
) {
    companion object {

        /**
         * 由房间等级、房间信息和预加载数据组成 UIModel
         */
        fun create(
            uid: Int,
            roomLevel: RoomLevel,
            roomInfo: RoomInfo,
            preloadModel: RoomDetailsPreloadModel
        ): RoomTaskUIModel {
            val isRoomOwner = preloadModel.isRoomOwner
            // A missing current level counts as 0, and the next level is always one higher: level
            // 3 gives 3 and 4, null gives 0 and 1.
            val currentLevel = roomLevel.currentLevel ?: 0
            val nextLevel = (roomLevel.currentLevel ?: 0) + 1
            val roomUid = roomInfo.uid
            // Other defaults: boxStatus null becomes 0, boxLevel null becomes 1,
            // nextLevelDiffGoldValue null becomes 0. The two gold totals are copied as they are.
            val boxStatus = roomLevel.boxStatus ?: 0
            return RoomTaskUIModel(
                isRoomOwner = isRoomOwner,
                currentRoomLevel = currentLevel,
                nextRoomLevel = nextLevel,
                roomLevel = roomLevel,
                roomUid = roomUid,
                boxStatus = boxStatus,
                boxLevel = roomLevel.boxLevel ?: 1,
                nextLevelDiffGoldValue = roomLevel.nextLevelDiffGoldValue ?: 0,
                uid = uid,
                currentGoldValue = roomLevel.currentGoldValue,
                currentLevelGoldTo = roomLevel.currentLevelGoldTo
            )
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing runtime classes rejects null and objects of any other class before the cast
        // below.
        if (javaClass != other?.javaClass) return false

        other as RoomTaskUIModel

        if (isRoomOwner != other.isRoomOwner) return false
        if (currentRoomLevel != other.currentRoomLevel) return false
        if (nextRoomLevel != other.nextRoomLevel) return false
        if (roomLevel != other.roomLevel) return false
        if (roomUid != other.roomUid) return false
        if (boxStatus != other.boxStatus) return false
        if (boxLevel != other.boxLevel) return false
        if (nextLevelDiffGoldValue != other.nextLevelDiffGoldValue) return false
        if (uid != other.uid) return false
        if (currentGoldValue != other.currentGoldValue) return false
        if (currentLevelGoldTo != other.currentLevelGoldTo) return false

        return true
    }

    override fun hashCode(): Int {
        // Each step multiplies the running value by 31 and adds the next property's hash, in the
        // same order as equals. Int fields add their own value, and a null boxLevel adds 0.
        var result = isRoomOwner.hashCode()
        result = 31 * result + currentRoomLevel
        result = 31 * result + nextRoomLevel
        result = 31 * result + roomLevel.hashCode()
        result = 31 * result + roomUid.hashCode()
        result = 31 * result + boxStatus
        result = 31 * result + (boxLevel?.hashCode() ?: 0)
        result = 31 * result + nextLevelDiffGoldValue.hashCode()
        result = 31 * result + uid
        result = 31 * result + currentGoldValue.hashCode()
        result = 31 * result + currentLevelGoldTo.hashCode()
        return result
    }

    override fun toString(): String {
        return "RoomTaskUIModel(isRoomOwner=$isRoomOwner, currentRoomLevel=$currentRoomLevel, nextRoomLevel=$nextRoomLevel, roomLevel=$roomLevel, roomUid=$roomUid, boxStatus=$boxStatus, boxLevel=$boxLevel, nextLevelDiffGoldValue=$nextLevelDiffGoldValue, uid=$uid, currentGoldValue=$currentGoldValue, currentLevelGoldTo=$currentLevelGoldTo)"
    }
}
