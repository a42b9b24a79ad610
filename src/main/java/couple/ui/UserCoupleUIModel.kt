/*
 * Combines a user's profile and an optional closest-couple response into display state for a
 * couple card: avatars, level, level icon, star text, points and ownership flags. buildUIModel
 * fills missing response fields with zero or placeholder values. It delegates the star text to
 * CoupleStarLevelUIModel.createModel and compares the user against the cached login user. The two
 * icon lookups map levels 0 to 7 to drawables.
 */
package couple.ui

import app.rank.CoupleService
import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.widget.ActiveRoomRankingHeadUIModel
import com.pelridor.xchat_core.bean.CpClosestItemResponse
import com.pelridor.xchat_core.bean.CpLevelConfigItemListResponse
import com.pelridor.xchat_core.user.IUserCore
import com.pelridor.xchat_core.user.bean.UserInfo
import com.pelridor.xchat_framework.coremanager.CoreManager

data class UserCoupleUIModel(
        /**
         * 基础信息
         */
        val uid: Long,//用户uid
        val startActiveRoomRankingHeadUIModel: ActiveRoomRankingHeadUIModel?,//开始的头像
        val endActiveRoomRankingHeadUIModel: ActiveRoomRankingHeadUIModel?,//结束的头像
        val level: Int = 0,//级别
        val coupleRoomDrawResId: Int,
        val coupleStarLevelUIModel: CoupleStarLevelUIModel? = null,//星级
        val isExistCP: Boolean,//是否存在cp
        val cpUid: Long,//CP Uid
        val isSelf: Boolean = false,//是否是自己
        val points: Int,//积分

        private var coupleAwardConfig: ArrayList<CpLevelConfigItemListResponse.CpAward.Award> = arrayListOf(),  // cp 等级奖励配置
        val isSelfCp: Boolean,
) {
    companion object {

        fun buildUIModel(userInfo: UserInfo, coupleRoomResponse: CpClosestItemResponse?): couple.ui.UserCoupleUIModel {
            // A missing response or missing points counts as 0. Only maxPoints is used from the
            // result, as the denominator of the points text.
            val curLevelItem = CoupleService.getInstance().findLevelByPoints(coupleRoomResponse?.points ?: 0L)
            val currentCoupleLevel = coupleRoomResponse?.level ?: 0
            val coupleStarLevel = CoupleStarLevelUIModel.createModel(currentCoupleLevel, (coupleRoomResponse?.points
                    ?: 0L).toInt(), curLevelItem.maxPoints.toInt(), coupleRoomResponse?.star ?: 0)
            val isCp = CoreManager.getCore(IUserCore::class.java).cacheLoginUserInfo?.uid == userInfo.uid
            // With no cached login user both comparisons are false, so the self and shared-cp
            // flags are false.
            val existCP = userInfo.cpUid != 0L && CoreManager.getCore(IUserCore::class.java).cacheLoginUserInfo?.cpUid == userInfo.cpUid
            // With no response or no cp avatar, the second avatar is a placeholder built from two
            // drawables. Otherwise it uses the cp's avatar and uid, and an empty nickname when
            // none is given. Points are narrowed from Long to Int.
            return couple.ui.UserCoupleUIModel(userInfo.uid, ActiveRoomRankingHeadUIModel.createFromUserInfo(userInfo),
                    if (coupleRoomResponse == null || coupleRoomResponse.cpAvatar.isNullOrEmpty()) ActiveRoomRankingHeadUIModel.createFromResId(R.drawable.room_icon_ask, R.drawable.ic_head_wear_cp) else ActiveRoomRankingHeadUIModel.createFromCpInfo(coupleRoomResponse.cpAvatar!!, coupleRoomResponse.cpUid, coupleRoomResponse.cpNick ?: ""), coupleRoomResponse?.level ?: 0,
                    getLevelIcon(coupleRoomResponse?.level ?: 0), coupleStarLevel, userInfo.isExistCP, coupleRoomResponse?.cpUid
                    ?: 0L, CoreManager.getCore(IUserCore::class.java).cacheLoginUserInfo?.uid == userInfo.uid, coupleRoomResponse?.points?.toInt()
                    ?: 0, arrayListOf(), existCP)
        }

        /**
         * Levels outside 0 to 7 fall back to the level 0 icon. Level 0 uses the regular drawable,
         * not a big one.
         */
        fun getBigLevelIcon(level: Int): Int {
            return when (level) {
                0 -> R.drawable.ic_room_couple_level0
                1 -> R.drawable.ic_big_room_couple_level1
                2 -> R.drawable.ic_big_room_couple_level2
                3 -> R.drawable.ic_big_room_couple_level3
                4 -> R.drawable.ic_big_room_couple_level4
                5 -> R.drawable.ic_big_room_couple_level5
                6 -> R.drawable.ic_big_room_couple_level6
                7 -> R.drawable.ic_big_room_couple_level7
                else -> R.drawable.ic_room_couple_level0
            }
        }

        /**
         * Uses the same mapping as getBigLevelIcon, with the regular drawables.
         */
        fun getLevelIcon(level: Int): Int {
            return when (level) {
                0 -> R.drawable.ic_room_couple_level0
                1 -> R.drawable.ic_room_couple_level1
                2 -> R.drawable.ic_room_couple_level2
                3 -> R.drawable.ic_room_couple_level3
                4 -> R.drawable.ic_room_couple_level4
                5 -> R.drawable.ic_room_couple_level5
                6 -> R.drawable.ic_room_couple_level6
                7 -> R.drawable.ic_room_couple_level7
                else -> R.drawable.ic_room_couple_level0
            }
        }
    }
}
