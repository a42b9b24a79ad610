/*
 * Snapshots a user's on/off switches for effects and notices, gathered from three sources. These
 * are the UserInfo fields, a context-dependent banner check and a shared user service. Instances
 * compare by value across all eight fields.
 */
package effects

import android.content.Context
import app.loginhelper.isFullServiceBannerHidden
import com.pelridor.xchat_core.data.service.UserService
import com.pelridor.xchat_core.user.bean.UserInfo

/**
 * The switches are mutable `var`s, so equals and hashCode change if a field is edited. An instance
 * used as a hash key must not be changed while stored.
 */
class SwitchEffectsStatusPreloadModel(
    val uid: Long,
    var isEnableGiftEffect: Boolean,
    var isEnableLuckyGiftNotice: Boolean,
    var isEnableCarEffect: Boolean,
    var isEnableRoomFullBannerStatus: Boolean,
    var isEnableGlobalFullBannerStatus: Boolean,
    var isEnableLuckyGiftEffect: Boolean,
    var isEnableBirthdayTipsStatus: Boolean,
) {

    companion object Factory {
        /**
         * Six values come straight from userInfo. The global banner value comes from
         * isFullServiceBannerHidden(context), and the birthday value is read from
         * UserService.shared rather than from userInfo.
         */
        fun create(userInfo: UserInfo, context: Context): SwitchEffectsStatusPreloadModel {
            return SwitchEffectsStatusPreloadModel(
                userInfo.uid,
                userInfo.isEnableGiftEffect,
                userInfo.isEnableLuckyGiftNotice,
                userInfo.isEnableCarEffect,
                userInfo.isEnableRoomFullBannerStatus,
                userInfo.isFullServiceBannerHidden(context),
                userInfo.isEnableLuckyGiftEffect,
                UserService.shared.isEnableBirthdayTipsInRoom()
            )
        }
    }

    /**
     * Two instances are equal only when uid and all seven switches match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SwitchEffectsStatusPreloadModel) return false
        if (uid != other.uid) return false
        if (isEnableGiftEffect != other.isEnableGiftEffect) return false
        if (isEnableLuckyGiftNotice != other.isEnableLuckyGiftNotice) return false
        if (isEnableCarEffect != other.isEnableCarEffect) return false
        if (isEnableRoomFullBannerStatus != other.isEnableRoomFullBannerStatus) return false
        if (isEnableGlobalFullBannerStatus != other.isEnableGlobalFullBannerStatus) return false
        if (isEnableLuckyGiftEffect != other.isEnableLuckyGiftEffect) return false
        if (isEnableBirthdayTipsStatus != other.isEnableBirthdayTipsStatus) return false
        return true
    }

    /**
     * Uses the usual 31-multiplier fold over the same eight fields that equals checks, so equal
     * instances hash alike.
     */
    override fun hashCode(): Int {
        var result = uid.hashCode()
        result = 31 * result + isEnableGiftEffect.hashCode()
        result = 31 * result + isEnableLuckyGiftNotice.hashCode()
        result = 31 * result + isEnableCarEffect.hashCode()
        result = 31 * result + isEnableRoomFullBannerStatus.hashCode()
        result = 31 * result + isEnableGlobalFullBannerStatus.hashCode()
        result = 31 * result + isEnableLuckyGiftEffect.hashCode()
        result = 31 * result + isEnableBirthdayTipsStatus.hashCode()
        return result
    }

    /**
     * Lists every field by name, in constructor order.
     */
    override fun toString(): String {
        return "SwitchEffectsStatusPreloadModel(uid=$uid, isEnableGiftEffect=$isEnableGiftEffect, isEnableLuckyGiftNotice=$isEnableLuckyGiftNotice, isEnableCarEffect=$isEnableCarEffect, isEnableRoomFullBannerStatus=$isEnableRoomFullBannerStatus, isEnableGlobalFullBannerStatus=$isEnableGlobalFullBannerStatus, isEnableLuckyGiftEffect=$isEnableLuckyGiftEffect, isEnableBirthdayTipsStatus=$isEnableBirthdayTipsStatus)"
    }
}
