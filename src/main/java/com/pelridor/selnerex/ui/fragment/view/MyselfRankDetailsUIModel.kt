/*
 * Holds one row of the current user's own ranking: an icon resource, an image built from the user
 * info, a formatted value and the rank to display.
 */
package com.pelridor.selnerex.ui.fragment.view

import androidx.annotation.DrawableRes
import com.pelridor.selnerex.R
import com.pelridor.xchat_core.user.bean.UserInfo
import com.pelridor.xchat_framework.util.util.StringUtils3 as StringUtils2
import app.loginhelper.ImageUIModel

data class MyselfRankDetailsUIModel(
    val rankIconResId: Int,
    val imageUIModel: ImageUIModel,
    val value: String,
    val rank: Long,
) {
    companion object {
        fun createModel(
            rank: Long,
            value: Int,
            userInfo: UserInfo,
            @DrawableRes iconId: Int = R.drawable.ic_profile_ic_coin,
        ): MyselfRankDetailsUIModel {
            // The rank is shown one higher than passed, so 0 becomes 1; iconId defaults to the
            // coin icon.
            return MyselfRankDetailsUIModel(
                iconId,
                ImageUIModel.fromUserInfo(userInfo),
                StringUtils2.numToString(value),
                rank + 1,
            )
        }
    }
}
