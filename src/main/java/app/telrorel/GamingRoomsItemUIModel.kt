/*
 * Turns one TelroRelItem from the server into the fields a room card binds, filling nulls with
 * defaults so the view holder reads plain values.
 */
package app.telrorel

import app.loginhelper.ImageUIModel
import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.hot.HotItemUIModel
import com.pelridor.xchat_core.home.TelroRelItem

data class GamingRoomsItemUIModel(
    val uid:Long,
    val title:String,
    val description:String?,
    val coverImageUIModel: ImageUIModel,
    val activityImageUIModels: List<ImageUIModel>? = null,
    val popularity:Int= 0,
    val country:String,
    val tagId:Int,
    val iconImageUIModel:ImageUIModel?,
):HotItemUIModel{

    companion object{
        fun from(item: TelroRelItem):GamingRoomsItemUIModel{
            val title = item.title
                ?: ""
            val uid = item.uid
            // Blank and null descriptions both become null, so whitespace-only text is never kept.
            val description = if(item.roomDesc.isNullOrBlank()) null else item.roomDesc
            val coverImageUIModel = ImageUIModel.fromUrlContentEmpty(item.avatar)
            // The cover placeholder is the default room-cover drawable, while the icon's
            // placeholder is set to null below.
            coverImageUIModel.placeholder = R.drawable.bg_hot_room_cover_default
            val country = item.country
            val tagId = item.tagId ?: 0
            val iconImageUIModel = ImageUIModel.fromUrlContentEmpty(item.iconList)
            iconImageUIModel.placeholder = null
            // activityImageUIModels is left at its null default. A missing onlineNum or tagId
            // becomes 0, which the view holder treats as hidden.
            return GamingRoomsItemUIModel(
                uid = uid,
                title = title,
                description = description,
                coverImageUIModel = coverImageUIModel,
                popularity = item.onlineNum ?: 0,
                country = country,
                tagId = tagId,
                iconImageUIModel = iconImageUIModel,
            )
        }
    }
}
