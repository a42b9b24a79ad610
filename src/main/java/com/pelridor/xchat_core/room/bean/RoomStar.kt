/*
 * Serializable holder pairing a week gift-rank URL with a list of users.
 */
package com.pelridor.xchat_core.room.bean

import com.pelridor.xchat_core.user.bean.UserInfo
import java.io.Serializable

class RoomStar : Serializable {


    var weekGiftRankUrl: String? = null

    /**
     * Java serialization fails at runtime unless every UserInfo in the list is Serializable too.
     */
    var list: List<UserInfo>? = null

}
