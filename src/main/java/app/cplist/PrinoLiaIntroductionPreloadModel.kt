/*
 * Holds what the introduction dialog reads in onCreate: isMySelf decides whether the body shows,
 * and isNameOfGiftSwitch decides which option starts checked; fromUserInfo fills uid and switch
 * from a UserInfo.
 */
package app.cplist

import com.pelridor.xchat_core.user.bean.UserInfo

data class PrinoLiaIntroductionPreloadModel(val otherSideUid: Long, val isMySelf: Boolean, var isNameOfGiftSwitch: Boolean) {

    companion object {

        fun fromUserInfo(
            userInfo: UserInfo,
            isMySelf: Boolean
        ): PrinoLiaIntroductionPreloadModel {
            return PrinoLiaIntroductionPreloadModel(
                otherSideUid = userInfo.uid,
                isMySelf = isMySelf,
                isNameOfGiftSwitch = userInfo.isNameOfGiftSwitch
            )
        }
    }

}
