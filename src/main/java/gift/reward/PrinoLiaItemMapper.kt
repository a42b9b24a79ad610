/*
 * Turns one award item from the egg award list response into the ItemUIModel a reward grid cell
 * shows. The icon is loaded at a square size of dp58Px, and the item name and price are carried
 * over with the price as text.
 */
package gift.reward

import app.loginhelper.ImageUIModel
import com.pelridor.xchat_core.bean.UserGiftPurseEggAwardItemListResponseItem
import com.pelridor.xchat_core.utils.ResizeMode
import com.pelridor.xchat_framework.util.ScreenUtil2
import quavivio.reward.ItemUIModel

class PrinoLiaItemMapper {

    companion object Factory {

        fun toUiModel(prinoLiaInfo: UserGiftPurseEggAwardItemListResponseItem): ItemUIModel {
            val imageResizeMode = ResizeMode.FILL
            imageResizeMode.width = ScreenUtil2.dp58Px
            imageResizeMode.height = ScreenUtil2.dp58Px
            val imageUIModel = ImageUIModel.fromUrlWithResizeMode(prinoLiaInfo.icon, imageResizeMode).apply {
                placeholder = 0
            }
            // The price is turned into text with toString, so the view holder can put it straight
            // into a text view.
            return ItemUIModel(
                imageUIModel,
                prinoLiaInfo.name,
                prinoLiaInfo.price.toString()
            )
        }
    }
}
