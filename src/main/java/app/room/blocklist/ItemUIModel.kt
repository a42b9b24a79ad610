/*
 * Holds the display data for one blocked-user row and builds it either from a server
 * NoAdmittanceListItem or as random placeholders. fromListItem turns the item's millisecond
 * countdown into whole days, hours and minutes and picks a localized "you can enter the room" text
 * from them. It also wraps the avatar URL in an ImageUIModel sized to 58dp.
 */
package app.room.blocklist

import app.loginhelper.ImageUIModel
import com.mooveit.library.Fakeit
import com.pelridor.selnerex.R
import com.pelridor.xchat_core.bean.NoAdmittanceListItem
import com.pelridor.xchat_core.utils.ResizeMode
import com.pelridor.xchat_framework.util.ScreenUtil2
import com.pelridor.xchat_framework.util.config.BasicConfig
import java.util.ArrayList
import java.util.concurrent.TimeUnit

data class ItemUIModel(
    val avatar: ImageUIModel,
    val blockedTimeString: String,
    val selnerexNo: Long,
    val nick: String,
    val uid: Long
) {
    companion object Factory {
        /**
         * Builds 21 placeholder items. Ids come from the clock, so items made within the same
         * millisecond share a uid and selnerexNo.
         */
        fun createFakeList(): List<ItemUIModel> {
            return ArrayList<ItemUIModel>().apply {
                repeat(21) {
                    val blockedTimeString = System.currentTimeMillis().toString()
                    val nick = Fakeit.b().c()
                    val avatar = ImageUIModel.random()
                    val selnerexNo = System.currentTimeMillis()
                    val uid = System.currentTimeMillis()
                    ItemUIModel(
                        avatar = avatar,
                        blockedTimeString = blockedTimeString,
                        selnerexNo = selnerexNo,
                        nick = nick,
                        uid = uid,
                    ).also(::add)
                }
            }
        }

        fun fromListItem(noAdmittanceListItem: NoAdmittanceListItem): ItemUIModel {
            // Dividing by 1000 drops leftover milliseconds, so 90,061,999 ms gives 90061 s. For
            // that value days is 1, hours is 25 - 24 = 1 and minutes is 1501 - 1500 = 1.
            val count = noAdmittanceListItem.countdown / 1000
            var days = TimeUnit.SECONDS.toDays(count).toInt()
            var hours = TimeUnit.SECONDS.toHours(count) - days * 24
            var minutes = TimeUnit.SECONDS.toMinutes(count) - TimeUnit.SECONDS.toHours(count) * 60
            val avatar = noAdmittanceListItem.avatar

            // The avatar is requested at 58dp square with LFIT resizing; the size is set on the
            // enum constant just before the model is built.
            val avatarModel = ImageUIModel.fromUrlWithResizeMode(
                url = avatar,
                mode = ResizeMode.LFIT.apply {
                    width = ScreenUtil2.dp58Px
                    height = ScreenUtil2.dp58Px
                }
            )
            // With at least one whole day left, only the day count is shown, e.g. "1" for the
            // value above. Otherwise the hours and leftover minutes are passed, so 5,400,000 ms
            // shows hours 1 and minutes 30.
            val blockedTimeString = when {
                days > 0 -> BasicConfig.INSTANCE.appContext.getString(
                    R.string.s_1800_you_can_enter_the_room_after_, "" + days
                )
                hours > 0 -> BasicConfig.INSTANCE.appContext.getString(
                    R.string.s_1800_you_can_enter_the_room_in_, hours.toString(), minutes.toString()
                )
                else -> BasicConfig.INSTANCE.appContext.getString(
                    R.string.s_1800_you_can_enter_the_room_in_, hours.toString(), minutes.toString()
                )
            }
            return ItemUIModel(
                avatar = avatarModel,
                blockedTimeString = blockedTimeString,
                selnerexNo = noAdmittanceListItem.selnerexNo,
                nick = noAdmittanceListItem.nick,
                uid = noAdmittanceListItem.uid
            )
        }
    }
}
