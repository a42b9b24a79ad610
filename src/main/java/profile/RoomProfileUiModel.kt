/*
 * Holds room and viewer values, built by create from a room details model and an optional current
 * user. All fields are private and read through getters, and only isFollowed can change, through
 * setFollowed. equals, hashCode and toString each list all fourteen fields by hand, so a new field
 * must be added to all three.
 */
package profile

import app.loginhelper.ImageUIModel
import com.pelridor.selnerex.ui.homepartyroom.dialog.roomdetails.RoomDetailsUIModel
import com.pelridor.xchat_core.room.bean.RoomLevel
import com.pelridor.xchat_core.user.bean.UserInfo

class RoomProfileUiModel(
        private val roomNotice: String?,
        private val familyAvatarImageUIModel: ImageUIModel,
        private val isRoomOwnerHasFamily: Boolean,
        private val isRoomMemberHasFamily: Boolean,
        private val isRoomOwner: Boolean,
        private var isFollowed: Boolean,
        private val roomLevel: RoomLevel?,
        private val roomUid: Long,
        private val nextLevelDiff: Long?,
        private val familyName: String?,
        private val familyUid: Long?,
        private val currentUserId: Long,
        private val currentGoldValue: Long,
        private val currentLevelGoldTo: Long
) {

    fun getCurrentGoldValue2(): Long {
        return currentGoldValue
    }

    fun getCurrentLevelGoldTo2(): Long {
        return currentLevelGoldTo
    }

    /**
     * This is 0 when create was given no user info.
     */
    fun getCurrentUserId(): Long {
        return currentUserId
    }

    fun getFamilyAvatarImageUIModel(): ImageUIModel {
        return familyAvatarImageUIModel
    }

    fun getFamilyName(): String? {
        return familyName
    }

    /**
     * May be null or 0; isRoomOwnerHasFamily already reduces this value to a yes or no.
     */
    fun getFamilyUid(): Long? {
        return familyUid
    }

    fun getRoomLevel(): RoomLevel? {
        return roomLevel
    }

    fun getRoomNotice(): String? {
        return roomNotice
    }

    fun getRoomUid(): Long {
        return roomUid
    }

    fun isFollowed2(): Boolean {
        return isFollowed
    }

    fun isRoomMemberHasFamily(): Boolean {
        return isRoomMemberHasFamily
    }

    fun isRoomOwner(): Boolean {
        return isRoomOwner
    }

    fun isRoomOwnerHasFamily(): Boolean {
        return isRoomOwnerHasFamily
    }

    /**
     * isFollowed is part of equals and hashCode. After this call the instance no longer equals a
     * copy with the old value, and an instance held in a hash set or used as a map key can no
     * longer be found there.
     */
    fun setFollowed(followed: Boolean) {
        this.isFollowed = followed
    }

    /**
     * Fields are compared in declaration order with an early exit. On the nullable fields != is
     * null-safe, so two nulls count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is RoomProfileUiModel) {
            return false
        }
        if (roomNotice != other.roomNotice) {
            return false
        }
        if (familyAvatarImageUIModel != other.familyAvatarImageUIModel) {
            return false
        }
        if (isRoomOwnerHasFamily != other.isRoomOwnerHasFamily) {
            return false
        }
        if (isRoomMemberHasFamily != other.isRoomMemberHasFamily) {
            return false
        }
        if (isRoomOwner != other.isRoomOwner) {
            return false
        }
        if (isFollowed != other.isFollowed) {
            return false
        }
        if (roomLevel != other.roomLevel) {
            return false
        }
        if (roomUid != other.roomUid) {
            return false
        }
        if (nextLevelDiff != other.nextLevelDiff) {
            return false
        }
        if (familyName != other.familyName) {
            return false
        }
        if (familyUid != other.familyUid) {
            return false
        }
        if (currentUserId != other.currentUserId) {
            return false
        }
        if (currentGoldValue != other.currentGoldValue) {
            return false
        }
        if (currentLevelGoldTo != other.currentLevelGoldTo) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Folds the fields with the multiplier 31, with each null field adding 0, which agrees
        // with equals treating two nulls as equal. Any field compared in equals must also appear
        // here.
        var result = roomNotice?.hashCode() ?: 0
        result = 31 * result + familyAvatarImageUIModel.hashCode()
        result = 31 * result + isRoomOwnerHasFamily.hashCode()
        result = 31 * result + isRoomMemberHasFamily.hashCode()
        result = 31 * result + isRoomOwner.hashCode()
        result = 31 * result + isFollowed.hashCode()
        result = 31 * result + (roomLevel?.hashCode() ?: 0)
        result = 31 * result + roomUid.hashCode()
        result = 31 * result + (nextLevelDiff?.hashCode() ?: 0)
        result = 31 * result + (familyName?.hashCode() ?: 0)
        result = 31 * result + (familyUid?.hashCode() ?: 0)
        result = 31 * result + currentUserId.hashCode()
        result = 31 * result + currentGoldValue.hashCode()
        result = 31 * result + currentLevelGoldTo.hashCode()
        return result
    }

    /**
     * Prints every field, including the ids and the room notice.
     */
    override fun toString(): String {
        return "RoomProfileUIModel(roomNotice=" + roomNotice +
                ", familyAvatarImageUIModel=" + familyAvatarImageUIModel +
                ", isRoomOwnerHasFamily=" + isRoomOwnerHasFamily +
                ", isRoomMemberHasFamily=" + isRoomMemberHasFamily +
                ", isRoomOwner=" + isRoomOwner + ", isFollowed=" + isFollowed +
                ", roomLevel=" + roomLevel + ", roomUid=" + roomUid +
                ", nextLevelDiff=" + nextLevelDiff + ", familyName=" + familyName +
                ", familyUid=" + familyUid + ", currentUserId=" + currentUserId +
                ", currentGoldValue=" + currentGoldValue +
                ", currentLevelGoldTo=" + currentLevelGoldTo + ")"
    }

    companion object {
        /**
         * userInfo may be null; the member-family flag is then false and currentUserId is 0.
         */
        internal fun create(uIModel: RoomDetailsUIModel, userInfo: UserInfo?): RoomProfileUiModel {
            val roomLevel = uIModel.roomLevel
            val familyAvatarImageUIModel = uIModel.familyAvatar
            val familyUid = uIModel.familyUid
            // A family counts only when its uid is above 0, so both null and 0 give false, while
            // familyUid 12 gives true. familyUid itself is stored unchanged, null included.
            return RoomProfileUiModel(
                    roomNotice = uIModel.roomInfo.roomNotice,
                    familyAvatarImageUIModel = familyAvatarImageUIModel,
                    isRoomOwnerHasFamily = (familyUid ?: 0L) > 0L,
                    isRoomMemberHasFamily = (userInfo?.familyUid ?: 0L) > 0L,
                    isRoomOwner = uIModel.isRoomOwner,
                    isFollowed = uIModel.roomInfo.isFollowed,
                    roomLevel = roomLevel,
                    roomUid = uIModel.roomInfo.uid,
                    nextLevelDiff = uIModel.roomLevel.nextLevelDiffGoldValue,
                    familyName = uIModel.familyName,
                    familyUid = uIModel.familyUid,
                    currentUserId = userInfo?.uid ?: 0L,
                    currentGoldValue = uIModel.roomLevel.currentGoldValue,
                    currentLevelGoldTo = uIModel.roomLevel.currentLevelGoldTo
            )
        }
    }
}
