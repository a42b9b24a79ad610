/*
 * Tag cell model built from a response item's id, localized name and picture URL; isSelected
 * starts false and the adapter may set it.
 */
package roomlabel

import com.pelridor.selnerex.ui.hot.HotItemUIModel
import com.pelridor.xchat_core.room.bean.RoomTagV2AllResponseItem
import app.loginhelper.ImageUIModel

data class RoomLabelListItemUIModel(val id: Long, val content: String, val imageUIModel: ImageUIModel, var isSelected: Boolean) : HotItemUIModel {

    companion object {
        const val SPACING_UNIT = 8
        fun fromResponseItem(item: RoomTagV2AllResponseItem) = RoomLabelListItemUIModel(item.id, item.tagNameI18n, ImageUIModel.fromUrl(item.pict), false)
    }

    override fun getItemType(): Int = 0
}
