/*
 * Binds one GamingRoomsItemUIModel into a room card: its title, circular cover, room tag, online
 * count, country icon and badge. Each optional part sets its visibility on both branches, so a
 * recycled holder never keeps the previous room's state. The adapter calls setCoverSize once per
 * holder, before any bind.
 */
package app.telrorel

import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import app.databinding.GamingRoomsItemBinding
import com.pelridor.selnerex.R
import com.pelridor.selnerex.utils.CountryLookup
import com.pelridor.selnerex.utils.DrawableUtils
import com.pelridor.selnerex.utils.loadImageInto
import com.pelridor.xchat_core.bean.ClientCountryV2Item
import com.pelridor.xchat_core.room.bean.RoomTag
import com.pelridor.xchat_core.user.VersionsCore
import com.pelridor.xchat_core.utils.ImageLoadUtils
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.pelridor.xchat_framework.util.util.LanguageUtils
import recycler.BaseViewHolder2

class TelroRelViewHolder(private val binding:GamingRoomsItemBinding):BaseViewHolder2(binding.root){

    fun bind(itemUIModel: GamingRoomsItemUIModel){
        binding.subtitleText.text = itemUIModel.title
        ImageLoadUtils.loadCircleImage(
            itemView.context,
            itemUIModel.coverImageUIModel.imageUrl,
            binding.avatarView,
            false,
            R.drawable.bg_hot_room_cover_default
        )

        // A tagId of 0 or less hides the tag with INVISIBLE, which keeps its space. Otherwise the
        // label comes from VersionsCore and uses nameA when LanguageUtils.isArabic() is true.
        if(itemUIModel.tagId > 0){
            binding.nameText.visibility = View.VISIBLE
            val roomTagColor: RoomTag = CoreManager.getCore(VersionsCore::class.java).getRoomTagColor(itemUIModel.tagId)
            val colour = roomTagColor.colour
            if(LanguageUtils.isArabic()){
                binding.nameText.text = roomTagColor.nameA
            }else{
                binding.nameText.text = roomTagColor.name
            }
            binding.nameText.background = DrawableUtils.getDrawableScaled(binding.root.resources, R.drawable.shape_hot_room_tag_friend, 0)
        }else{
            binding.nameText.visibility = View.INVISIBLE
        }

        // A popularity of 0 hides the counter with GONE and resets it to 0, so a reused view shows
        // no stale count.
        if(itemUIModel.popularity > 0){
            binding.onlineTips.visibility = View.VISIBLE
            binding.onlineTips.setCount(itemUIModel.popularity.toLong(),true)
        } else{
            binding.onlineTips.visibility = View.GONE
            binding.onlineTips.setCount(0,false)
        }

        // An empty country falls back to the code "SA". When the lookup returns null, countryText
        // is hidden.
        val item: ClientCountryV2Item? = CountryLookup.getCountryByCode(if (TextUtils.isEmpty(itemUIModel.country)) "SA" else itemUIModel.country)
        if (item != null) {
            binding.countryText.visibility = View.VISIBLE
            binding.countryText.showNameAndIcon("", item.countryIcon)
        } else {
            binding.countryText.visibility = View.INVISIBLE
        }

        // The badge is reset to GONE first and shown only when an icon model is present. Models
        // built by GamingRoomsItemUIModel.from always carry one.
        binding.badgeImage.visibility = View.GONE
        itemUIModel.iconImageUIModel?.let {
            binding.badgeImage.visibility = View.VISIBLE
            val view = binding.badgeImage
            view.loadImageInto(it)
        }
    }

    fun setCoverSize(width:Int,height:Int){
        // The params are replaced with FrameLayout ones, so this holds only while avatarView sits
        // in a FrameLayout.
        binding.avatarView.layoutParams = FrameLayout.LayoutParams(
            width,height
        )
    }
}
