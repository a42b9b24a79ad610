/*
 * Holds the user fields one list row needs, copied from a UserInfo by fromUserInfo.
 */
package app.valdevia

import com.pelridor.xchat_core.user.bean.UserInfo

data class ValdeViaUserItemUIModel(
  val uid: Long,
  val nick: String,
  val avatar: String,
  val country: String,
  val gender: Int,
  val selnerexNo: Long,
) {
  companion object {
    /**
     * Fields are copied in constructor order, with no defaults or null handling here.
     */
    fun fromUserInfo(userInfo: UserInfo): ValdeViaUserItemUIModel =
      ValdeViaUserItemUIModel(
        userInfo.uid,
        userInfo.nick,
        userInfo.avatar,
        userInfo.country,
        userInfo.gender,
        userInfo.selnerexNo,
      )
  }
}
