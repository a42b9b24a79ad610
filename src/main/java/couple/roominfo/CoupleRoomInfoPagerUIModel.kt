/*
 * Aggregates the couple room pager state from one CpGetOneResponse: the seven level items plus the
 * uids, current level, days and the like-limit flag. It hand-writes value equality, hashing and
 * toString over all six fields.
 */
package couple.roominfo

import com.pelridor.xchat_core.bean.CpGetOneResponse

class CoupleRoomInfoPagerUIModel(
    val uid: Long,
    val cpUid: Long,
    val itemUIModels: List<CoupleRoomInfoItemUIModel>,
    val isLikesCountOverLimited: Boolean,
    val currentLevel: Int,
    val days: Int
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CoupleRoomInfoPagerUIModel) return false

        if (uid != other.uid) return false
        if (cpUid != other.cpUid) return false
        // List equality compares items element by element using CoupleRoomInfoItemUIModel's
        // data-class equals.
        if (itemUIModels != other.itemUIModels) return false
        if (isLikesCountOverLimited != other.isLikesCountOverLimited) return false
        if (currentLevel != other.currentLevel) return false
        if (days != other.days) return false
        return true
    }

    override fun hashCode(): Int {
        // Folds the same fields equals uses with a 31 multiplier, so equal models hash equal.
        var result = uid.hashCode()
        result = 31 * result + cpUid.hashCode()
        result = 31 * result + itemUIModels.hashCode()
        result = 31 * result + isLikesCountOverLimited.hashCode()
        result = 31 * result + currentLevel.hashCode()
        result = 31 * result + days.hashCode()
        return result
    }

    override fun toString(): String {
        return "CoupleRoomInfoPagerUIModel(" +
                "uid=$uid, " +
                "cpUid=$cpUid, " +
                "itemUIModels=$itemUIModels, " +
                "isLikesCountOverLimited=$isLikesCountOverLimited, " +
                "currentLevel=$currentLevel, " +
                "days=$days" +
                ")"
    }

    /**
     * Named Creator, so create is callable as CoupleRoomInfoPagerUIModel.create; it is not a
     * Parcelable creator.
     */
    companion object Creator {
        fun create(
            isSelf: Boolean,
            data: CpGetOneResponse
        ): CoupleRoomInfoPagerUIModel {
            val items = CoupleRoomInfoItemUIModel.createItemUIModels(
                isSelf, data
            )
            // The flag goes into isLikesCountOverLimited unchanged despite the local name;
            // currentLevel below matches the one each item carries, since both come from
            // cpInfo.level.
            val isLikesSuccess = data.isLikesCountOverLimited
            val uid = data.cpInfo.uid
            val cpUid = data.cpInfo.cpUid
            val currentLevel = data.cpInfo.level
            val days = data.cpInfo.days
            return CoupleRoomInfoPagerUIModel(
                uid,
                cpUid,
                items,
                isLikesSuccess,
                currentLevel,
                days
            )
        }
    }
}
