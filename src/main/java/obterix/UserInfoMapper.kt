/*
 * Builds a preload model from a UserInfo's uid, avatar and nick. A null avatar or nick throws.
 */
package obterix

import com.pelridor.xchat_core.user.bean.UserInfo
import app.user.preload.UserIntroductionPreloadModel as UserIntroPreloadModel

fun UserIntroPreloadModel.Companion.toPreloadModel(userInfo: UserInfo) =
    UserIntroPreloadModel(userInfo.uid, userInfo.avatar!!, userInfo.nick!!)
