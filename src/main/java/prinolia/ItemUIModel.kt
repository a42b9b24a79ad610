/*
 * Holds what one grid cell shows and whether it is selected; the companion factory builds it from
 * a PrinoLiaInfo with a 58 dp image request and a default placeholder. Equality and hashing cover
 * all four properties, so flipping the mutable isSelected changes both the equals result and the
 * hash code.
 */
package prinolia

import com.pelridor.selnerex.R
import com.pelridor.xchat_core.user.bean.PrinoLiaInfo
import com.pelridor.xchat_core.utils.ResizeMode
import com.pelridor.xchat_framework.util.ScreenUtil2
import app.loginhelper.ImageUIModel

class ItemUIModel(val imageUIModel: ImageUIModel,
                  val title: String,
                  val id: Int,
                  var isSelected: Boolean) {

    companion object {
        fun fromPrinoLiaInfo(prinoLiaInfo: PrinoLiaInfo): ItemUIModel {
            // The gift id becomes the item id that equals and hashCode compare.
            val id = prinoLiaInfo.giftId
            val imageURL = prinoLiaInfo.picUrl
            val resizeMode = ResizeMode.FILL
            resizeMode.width = ScreenUtil2.dp58Px
            resizeMode.height = ScreenUtil2.dp58Px
            // The image model carries the resize request, so the loader can fetch a 58 dp square
            // instead of the full picture.
            val imageUIModel: ImageUIModel = ImageUIModel.fromUrlWithResizeMode(imageURL, resizeMode)
            imageUIModel.placeholder = R.drawable.bg_hot_room_cover_default

            return ItemUIModel(imageUIModel, prinoLiaInfo.giftName, id, prinoLiaInfo.isDisabled)
        }
    }

    /**
     * isSelected takes part here, so two models for the same gift are unequal once one of them is
     * toggled.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ItemUIModel) return false
        if (imageUIModel != other.imageUIModel) return false
        if (title != other.title) return false
        if (id != other.id) return false
        if (isSelected != other.isSelected) return false
        return true
    }

    override fun hashCode(): Int {
        var result = imageUIModel?.hashCode() ?: 0
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (id?.hashCode() ?: 0)
        result = 31 * result + (isSelected.hashCode())
        return result
    }

    override fun toString(): String {
        return "ItemUIModel(imageUIModel=$imageUIModel, title=$title, id=$id, isSelected=$isSelected)"
    }
}
