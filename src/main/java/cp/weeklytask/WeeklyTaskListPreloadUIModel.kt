/*
 * Builds a parcelable snapshot of a couple's weekly task list from a CoupleTaskColumnUIModel and
 * the task configuration held by CoupleService. The companion create copies the pair's ids,
 * derives two completion flags and the on-mic time from the column model, and turns each
 * configured reward value into a display string. The other completion flags start false and are
 * var, so later code can set them on the same instance.
 */
package cp.weeklytask

import android.os.Parcelable
import app.couple4.CoupleTaskColumnUIModel
import app.rank.CoupleService
import kotlinx.parcelize.Parcelize

@Parcelize
data class WeeklyTaskListPreloadUIModel(var isCleanTheHouseOnceADayCompleted: Boolean = false,
                                        var isBothCpsAreOnMicGoButtonCompleted: Boolean = false,
                                        var isSendRegularGiftsToEachOtherButtonCompleted: Boolean = false,
                                        var isSendCpGiftsToEachOtherGoButtonCompleted: Boolean = false,
                                        var isShareButtonCompleted: Boolean = false,
                                        val uid: Long,
                                        val cpUid: Long,
                                        val togetherOnMicTime: Int,
                                        val cleanTheHouseOnceDayIntimacyPoints : String,
                                        val sendRegularGiftsToEachOtherCoin : String,
                                        val sendRegularGiftsToEachOtherIntimacyPoints : String,
                                        val sendCpGiftsToEachOtherCoin : String,
                                        val sendCpGiftsToEachOtherIntimacyPoints : String,
                                        val inviteFriendsToLikeCpSpaceLikeNum : String,
                                        val inviteFriendsToLikeCpSpaceIntimacyPoints : String
                                        ): Parcelable {
    companion object {
        fun create(currentUIModel: CoupleTaskColumnUIModel): WeeklyTaskListPreloadUIModel {
            // The config is read once per call, so the strings reflect whatever
            // CoupleService.instance returns at that moment.
            val config = CoupleService.instance.getTaskConfig()
            // The first two positional arguments fill the clean-house flag and the both-on-mic
            // flag, in declaration order. The mic flag turns true at 100, so 120 gives true and a
            // stored time of 100, while 99 gives false and 99. The gift and share flags keep their
            // false defaults.
            return WeeklyTaskListPreloadUIModel(currentUIModel.isCleared,
                    currentUIModel.togetherOnMicTime >= 100,
                    uid = currentUIModel.uid,
                    cpUid = currentUIModel.cpUid,
                    // on-mic time is capped at 100
                    togetherOnMicTime = if(currentUIModel.togetherOnMicTime >= 100) 100 else currentUIModel.togetherOnMicTime,
                    cleanTheHouseOnceDayIntimacyPoints = "" + config.clean,
                    sendRegularGiftsToEachOtherCoin = "" + config.general_gift_1,
                    sendRegularGiftsToEachOtherIntimacyPoints = "" + config.general_gift_2,
                    sendCpGiftsToEachOtherCoin = "" + config.cp_gift_1,
                    sendCpGiftsToEachOtherIntimacyPoints = "" + config.cp_gift_2,
                    inviteFriendsToLikeCpSpaceLikeNum = "" + config.cp_like_1,
                    inviteFriendsToLikeCpSpaceIntimacyPoints = "" + config.cp_like_2
            )
        }
    }

}
