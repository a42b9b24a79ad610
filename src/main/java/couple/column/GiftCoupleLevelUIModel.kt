/*
 * Builds the display model for one couple from a server item, using level settings looked up in
 * CoupleService. fromResponse fetches the config and the level list for the item's level and
 * decides whether the couple is past the top level. It also wraps both avatars as image models.
 */
package couple.column

import app.couple2.CoupleIntimacyValueColumnUIModel
import app.loginhelper.ImageUIModel
import app.rank.CoupleService
import com.pelridor.selnerex.R
import com.pelridor.xchat_core.bean.CpClosestItemResponse
import com.pelridor.xchat_core.bean.CpLevelConfigItemListResponse

data class GiftCoupleLevelUIModel(
    val coupleIntimacyValueColumnUIModel: CoupleIntimacyValueColumnUIModel,
    val avatarImageUIModel: ImageUIModel,
    val coupleImageUIModel: ImageUIModel,
    val cpUid: Long,
    val cpLevel: Int,
    val isOverMaxLevel: Boolean,
) {
    companion object {
        fun fromResponse(response: CpClosestItemResponse): GiftCoupleLevelUIModel {
            val levelConfig: CpLevelConfigItemListResponse.CpLevel
            val cpLevels: List<CpLevelConfigItemListResponse.CpLevel>
            if (response.level == 0) {
                levelConfig = CoupleService.instance.findLevelConfig(0)
                cpLevels = CoupleService.instance.getCpLevelsByLevel(0)
            } else {
                levelConfig = CoupleService.instance.findLevelConfig(response.level)
                cpLevels = CoupleService.instance.getCpLevelsByLevel(response.level)
            }

            // This is true only at level 7 or above with points that reach that level's maxPoints.
            // For example, level 7 with 900 points against a max of 900 counts as over, and level
            // 6 never does.
            val overMaxLevel = response.level >= 7 && response.points >= levelConfig.maxPoints

            return GiftCoupleLevelUIModel(
                coupleIntimacyValueColumnUIModel = CoupleIntimacyValueColumnUIModel.create(levelConfig, cpLevels, response),
                avatarImageUIModel = ImageUIModel.fromUrlWithAvatarPlaceholder(response.avatar),
                coupleImageUIModel = ImageUIModel.fromUrlWithAvatarPlaceholder(response.cpAvatar).also {
                    // The partner's image falls back to the empty-couple drawable instead of the
                    // default avatar placeholder.
                    it.placeholder = R.drawable.ic_couple_empty_avatar
                },
                cpUid = response.cpUid,
                cpLevel = response.level,
                isOverMaxLevel = overMaxLevel,
            )
        }
    }
}
