/*
 * Binds one gift-box entry to a list row. It fills the title and description, loads the icon into
 * the image view, and sets the action button's visibility, selected state and label. Both the
 * selected state and the label follow the item's isWearing flag.
 */
package obterix

import androidx.recyclerview.widget.RecyclerView
import com.pelridor.selnerex.R
import com.pelridor.selnerex.utils.ImageLoaderUtils
import com.pelridor.xchat_framework.util.config.BasicConfig
import app.databinding.HappyObteRixBoxBinding

class GiftItemViewHolder(private val binding: HappyObteRixBoxBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(itemUIModel: CountryUtils) {
        binding.run {
            // The tag records the row's adapter position at bind time, so code that reads the tag
            // on click gets the bound index. The tag is not updated if rows move until the row is
            // bound again.
            actionButton.tag = bindingAdapterPosition
            descriptionText.text = itemUIModel.description
            titleText.text = itemUIModel.title
            actionButton.isSelected = itemUIModel.isWearing
            actionButton.visibility = itemUIModel.buttonVisibility
            // With isWearing true the button reads as "wearing" and is selected; with false it
            // reads as "wear" and is unselected.
            actionButton.text = if (itemUIModel.isWearing)
                BasicConfig.INSTANCE.appContext.getString(R.string.s_1860_wearing)
            else
                BasicConfig.INSTANCE.appContext.getString(R.string.s_1860_wear)
            ImageLoaderUtils.loadImageModel(giftIconImageView, itemUIModel.iconUrl)
        }
    }
}
