/*
 * Holds one row of the friend list shown by WelviRoAdapter. create copies nick, uid, level and the
 * select flag from a ShareFriendInfoItem. It wraps the avatar in a 58 dp square ImageUIModel and
 * formats selnerexNo through the R.string.id resource. isSelected is the only var, because the
 * adapter rewrites it from its own selection list.
 */
package com.pelridor.selnerex.ui.welviro

import app.loginhelper.ImageUIModel
import com.pelridor.selnerex.R
import com.pelridor.xchat_core.bean.ShareFriendInfoItem
import com.pelridor.xchat_core.utils.ResizeMode
import com.pelridor.xchat_framework.util.ScreenUtil2
import com.pelridor.xchat_framework.util.config.BasicConfig

data class WelviRoItemUiModel(
    val nickname: String,
    val imageUIModel: ImageUIModel,
    val uid: Long,
    val selnerexNo: String,
    var isSelected: Boolean,
    val experLevel: Int
) {

    companion object {

        /**
         * The string is read through BasicConfig's app context. Width and height are set on
         * ResizeMode.FILL itself before it is passed on.
         */
        fun create(shareFriendInfoItem: ShareFriendInfoItem): WelviRoItemUiModel {
            return WelviRoItemUiModel(
                nickname = shareFriendInfoItem.nick,
                imageUIModel = ImageUIModel.fromUrlWithResizeMode(
                    shareFriendInfoItem.avatar,
                    ResizeMode.FILL.apply {
                        width = ScreenUtil2.dp58Px
                        height = ScreenUtil2.dp58Px
                    }
                ),
                uid = shareFriendInfoItem.uid,
                selnerexNo = BasicConfig.INSTANCE.appContext.getString(R.string.id, shareFriendInfoItem.selnerexNo),
                isSelected = shareFriendInfoItem.select,
                experLevel = shareFriendInfoItem.experLevel
            )
        }

    }

}
