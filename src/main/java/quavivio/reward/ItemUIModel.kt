/*
 * Turns one gift-purse egg record from the server into the values a list row shows: an icon image
 * request, a name chosen by text direction, and a formatted time string.
 */
package quavivio.reward

import app.loginhelper.ImageUIModel
import com.selnerex.uikit.utils.LocaleUtils
import com.pelridor.selnerex.R
import com.pelridor.xchat_core.bean.UserGiftPurseEggRecordItemListResponseItem
import com.pelridor.xchat_core.utils.ResizeMode
import com.pelridor.xchat_framework.util.ScreenUtil2
import com.pelridor.xchat_framework.util.util.DateTimeUtils

data class ItemUIModel(
    val imageUIModel: ImageUIModel,
    val name: String,
    val price: String,
) {
    companion object Factory {
        fun fromResponse(response: UserGiftPurseEggRecordItemListResponseItem): ItemUIModel {
            // The icon is requested as a 58dp square in fill mode, and the empty-content drawable
            // stands in until the image loads.
            val imageUIModel = ImageUIModel.fromUrlWithResizeMode(
                url = response.icon,
                mode = ResizeMode.FILL.apply {
                    width = ScreenUtil2.dp58Px
                    height = ScreenUtil2.dp58Px
                },
            ).apply {
                placeholder = R.drawable.content_empty
            }

            // Right-to-left locales get nameAr; every other locale gets name.
            val name = response.run { if (LocaleUtils.isRtl) nameAr else name }
            // The price field holds the record's time formatted as yyyy-MM-dd HH:mm:ss, not an
            // amount.
            val price = response.run { DateTimeUtils.getDateTimeString(time, "yyyy-MM-dd HH:mm:ss") }
            return ItemUIModel(imageUIModel = imageUIModel, name = name, price = price)
        }
    }
}
