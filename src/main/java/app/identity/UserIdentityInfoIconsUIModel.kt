/*
 * Copies eleven UserInfo fields into a data class whose properties are all vals, built by
 * fromUserInfo; equals and hashCode cover all eleven, so two models built from unchanged user data
 * compare equal.
 */
package app.identity

import com.pelridor.xchat_core.user.bean.UserInfo

data class UserIdentityInfoIconsUIModel(
  val familyName: String?,
  val nameplate: Int,
  val familyUid: Long,
  val experLevel: Int,
  val gender: Int,
  val birth: Long,
  val isNewUser: Boolean,
  val isPrettySelnerexNo: Boolean,
  val isBirthday: Boolean,
  val selnerexNo: Long,
  val gameLevelIcon: String?,
) {
  companion object {
    /**
     * Arguments are positional, so their order must match the constructor; isPrettySelnerexNo is
     * filled from userInfo.isHasPrettySelnerexNo.
     */
    fun fromUserInfo(userInfo: UserInfo): UserIdentityInfoIconsUIModel {
      // Each property is read once here, so later changes to userInfo do not reach this model.
      return UserIdentityInfoIconsUIModel(
        userInfo.familyName,
        userInfo.nameplate,
        userInfo.familyUid,
        userInfo.experLevel,
        userInfo.gender,
        userInfo.birth,
        userInfo.isNewUser,
        userInfo.isHasPrettySelnerexNo,
        userInfo.isBirthday,
        userInfo.selnerexNo,
        userInfo.gameLevelIcon,
      )
    }
  }
}
