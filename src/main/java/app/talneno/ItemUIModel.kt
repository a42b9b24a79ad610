/*
 * Builds list rows that pair a nickname, an avatar image model, a uid and a formatted date, either
 * as random sample rows or from one server user entry. Every row reports item type 0 to
 * HotItemUIModel.
 */
package app.talneno

import app.loginhelper.ImageUIModel
import com.mooveit.library.Fakeit
import com.pelridor.selnerex.ui.hot.HotItemUIModel
import com.pelridor.selnerex.utils.ScreenDimens
import com.pelridor.xchat_core.bean.CpListHouseLikeItemListResponse
import com.pelridor.xchat_core.utils.ResizeMode
import com.pelridor.xchat_framework.util.util.DateTimeUtils

data class ItemUIModel(
    val nickname: String,
    val imageUIModel: ImageUIModel,
    val uid: Long,
    val date: String,
) : HotItemUIModel {

    override fun getItemType(): Int = 0

    companion object {

        fun generateList(count: Int = 20): List<ItemUIModel> {
            return mutableListOf<ItemUIModel>().apply {
                // The range 0..count is inclusive, so the default count of 20 yields 21 rows with
                // uids 0 through 20, all stamped with the current time.
                for (i in 0..count) {
                    add(
                        ItemUIModel(
                            Fakeit.name().name(),
                            imageUIModel = ImageUIModel.random(),
                            uid = i.toLong(),
                            date = DateTimeUtils.getDateTimeString(
                                System.currentTimeMillis(),
                                "yyyy-MM-dd HH:mm:ss"
                            )
                        )
                    )
                }
            }
        }

        fun fromUserInfo(shareFriendInfoItem: CpListHouseLikeItemListResponse.User): ItemUIModel {
            return ItemUIModel(
                shareFriendInfoItem.nick,
                ImageUIModel.fromUrlWithResizeMode(
                    shareFriendInfoItem.avatar,
                    ResizeMode.FILL.apply {
                        width = ScreenDimens.dp52
                        height = ScreenDimens.dp52
                    }
                ),
                shareFriendInfoItem.uid,
                date = DateTimeUtils.getDateTimeString(
                    shareFriendInfoItem.time,
                    "yyyy-MM-dd HH:mm:ss"
                )
            )
        }

    }
}
