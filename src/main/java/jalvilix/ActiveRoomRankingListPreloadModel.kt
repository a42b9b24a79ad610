/*
 * Holds the room owner's uid, nickname and avatar for the active room ranking list, plus mutable
 * fields for the gap text, ranking number, countdown and top three heads that are set later.
 */
package jalvilix

import android.text.SpannableStringBuilder
import app.loginhelper.ImageUIModel
import com.pelridor.selnerex.ui.widget.ActiveRoomRankingHeadUIModel
import com.pelridor.xchat_core.user.bean.UserInfo

/**
 * Preloaded data for the active room ranking list.
 */
data class ActiveRoomRankingListPreloadModel(
    val roomOwnerUid: Long,
    val roomOwnerNickname: String,
    val roomOwnerAvatarImageUIModel: ImageUIModel,
    var diffValueOfRankingPosition: SpannableStringBuilder? = null,
    var rankingNumber: String = "+50",
    var countdownInMills: Long = 0,
    var top3ActiveRoomRankingHeadUIModels: List<ActiveRoomRankingHeadUIModel>? = null
) {

    companion object Factory {
        /**
         * Only the owner fields come from userInfo; the rest keep their defaults, so rankingNumber
         * reads "+50" until assigned.
         */
        fun fromUserInfo(userInfo: UserInfo): ActiveRoomRankingListPreloadModel {
            return ActiveRoomRankingListPreloadModel(
                roomOwnerUid = userInfo.uid,
                roomOwnerNickname = userInfo.nick,
                roomOwnerAvatarImageUIModel = ImageUIModel.fromUserInfo(userInfo)
            )
        }
    }
}
